package com.intellij.openapi.graph.services;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.StringGraphModel;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GraphViewServicesTest {
  private static GraphBuilder<String, String> builder(List<String> nodes) {
    GraphDataModel<String, String> model = new StringGraphModel(nodes, List.of());
    GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(new Project() { }).createGraphBuilder(model);
    builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
    builder.initialize();
    return builder;
  }

  @Test
  void aNewNodeGoesBelowTheGraphAtItsLeftmostEdge() {
    GraphBuilder<String, String> builder = builder(List.of("n", "w".repeat(40)));
    // "n" is 30 wide at x 0, the wide node 340 wide at x 120: its left edge, -50, is the graph's leftmost
    assertEquals(new Point(-50, 35), GraphCanvasLocationService.getInstance().getBestPositionForNode(builder));
    assertEquals(new Rectangle(-50, -15, 340, 30),
                 GraphCanvasLocationService.getInstance().getBoundingBoxOfNodes(builder.getGraph(), builder.getGraph()::getNodeLayout));
  }

  @Test
  void zoomToAreaTakesCornerAndSizeAnimatedOrNot() throws Exception {
    GraphBuilder<String, String> builder = builder(List.of("a"));
    Graph2DView view = builder.getView();
    view.getJComponent().setSize(600, 400);
    for (boolean animated : new boolean[]{false, true}) {
      builder.setZoom(1);
      view.setCenter(0, 0);
      // the area 280x180 at (10, 20), padded by 20, fits a 600x400 view at zoom 2, capped at 1.5
      EventQueue.invokeAndWait(() -> GraphAnimationService.getInstance().zoomToArea(view, 10, 20, 280, 180, animated));
      assertEquals(1.5, builder.getZoom(), 1e-9);
      assertEquals(160, view.getCenter().getX(), 1e-9);
      assertEquals(120, view.getCenter().getY(), 1e-9);
    }
  }
}
