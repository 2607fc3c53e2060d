package com.intellij.openapi.graph.services;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.project.Project;
import org.junit.jupiter.api.Test;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GraphCanvasLocationServiceTest {
  @Test
  void aNewNodeGoesBelowTheGraphAtItsLeftmostEdge() {
    String wide = "w".repeat(40);
    GraphDataModel<String, String> model = new GraphDataModel<>() {
      public List<String> getNodes() { return List.of("n", wide); }
      public List<String> getEdges() { return List.of(); }
      public String getSourceNode(String edge) { return null; }
      public String getTargetNode(String edge) { return null; }
      public String getNodeName(String node) { return node; }
      public String getEdgeName(String edge) { return edge; }
      public String createEdge(String from, String to) { return null; }
      public void dispose() { }
    };
    GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(new Project() { }).createGraphBuilder(model);
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    // "n" is 30 wide at x 0, the wide node 340 wide at x 120: its left edge, -50, is the graph's leftmost
    assertEquals(new Point(-50, 35), GraphCanvasLocationService.getInstance().getBestPositionForNode(builder));
    assertEquals(new Rectangle(-50, -15, 340, 30),
                 GraphCanvasLocationService.getInstance().getBoundingBoxOfNodes(builder.getGraph(), builder.getGraph()::getNodeLayout));
  }
}
