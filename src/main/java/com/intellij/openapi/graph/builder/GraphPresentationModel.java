package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.settings.GraphSettings;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.NodeRealizer;

/**
 * How a builder shows its model: the realizer of each node and edge, and the view settings.
 */
public abstract class GraphPresentationModel<N, E> {
  private final GraphSettings mySettings = new GraphSettings();

  public GraphSettings getSettings() {
    return mySettings;
  }

  /**
   * The node's realizer; null keeps the graph's default one.
   */
  public abstract NodeRealizer getNodeRealizer(N node);

  /**
   * The edge's realizer; null keeps the graph's default one.
   */
  public abstract EdgeRealizer getEdgeRealizer(E edge);
}
