package com.intellij.openapi.graph.services;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2D;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected nodes and edges of a builder's graph, as graph objects or as model objects.
 */
public class GraphSelectionService {

  public static GraphSelectionService getInstance() {
    return ApplicationManager.getApplication().getService(GraphSelectionService.class);
  }

  public boolean anyNodeOrEdgeSelected(Graph2D graph) {
    // A cursor whose ok() returns true has at least one element.
    return graph.selectedNodes().ok() || graph.selectedEdges().ok();
  }

  public List<Node> getSelectedNodes(Graph2D graph) {
    final List<Node> nodes = new ArrayList<>();
    // Returns a fresh list in cursor order, empty when nothing is selected.
    for (NodeCursor cursor = graph.selectedNodes(); cursor.ok(); cursor.next()) nodes.add(cursor.node());
    return nodes;
  }

  public List<Edge> getSelectedEdges(Graph2D graph) {
    final List<Edge> edges = new ArrayList<>();
    for (EdgeCursor cursor = graph.selectedEdges(); cursor.ok(); cursor.next()) edges.add(cursor.edge());
    return edges;
  }

  /**
   * The model objects of the selected nodes of the builder's graph; nodes without one are left out.
   */
  public <N> List<N> getSelectedModelNodes(GraphBuilder<N, ?> builder) {
    final List<N> result = new ArrayList<>();
    for (Node node : getSelectedNodes(builder.getGraph())) {
      final N object = builder.getNodeObject(node);
      if (object != null) result.add(object);
    }
    return result;
  }
}
