package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;

import j.Z.Pu;
import j.Z.jN;

public class GraphManagerImpl extends GraphManager {
  @Override
  public Graph2DView createGraph2DView(final Graph2D graph) {
    final jN view = new jN();
    view.N((Pu)GraphBase.unwrap(graph, Pu.class));
    return (Graph2DView)GraphBase.wrap(view, Graph2DView.class);
  }

  @Override
  public boolean arePhysicalyEqual(final Object first, final Object second) {
    return GraphBase.unwrap(first, Object.class) == GraphBase.unwrap(second, Object.class);
  }
}
