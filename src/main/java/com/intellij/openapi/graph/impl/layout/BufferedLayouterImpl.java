/*
 * Adapts BufferedLayouter onto a j4 delegee and inherits the core-layouter accessors from
 * AbstractLayoutStageImpl. calcLayout returns a wrapped GraphLayout, while doLayout returns
 * nothing. Each comes in two forms: one takes a LayoutGraph, unwrapped to NU, and the other takes
 * a GraphInterface and a GraphLayout, unwrapped to R and jj.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.GraphInterface;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.BufferedLayouter;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;

import j.q.NU;
import j.q.j4;
import j.q.jj;
import j.t.R;

public class BufferedLayouterImpl extends AbstractLayoutStageImpl implements BufferedLayouter {
  private final j4 _delegee;

  public BufferedLayouterImpl(final j4 delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public GraphLayout calcLayout(LayoutGraph graph) {
    return (GraphLayout) GraphBase.wrap(_delegee.j_5((NU) GraphBase.unwrap(graph, NU.class)), GraphLayout.class);
  }

  public GraphLayout calcLayout(GraphInterface graph, GraphLayout layout) {
    return (GraphLayout) GraphBase.wrap(_delegee.j((R) GraphBase.unwrap(graph, R.class), (jj) GraphBase.unwrap(layout, jj.class)), GraphLayout.class);
  }

  public void doLayout(LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  public void doLayout(GraphInterface graph, GraphLayout layout) {
    // Unlike the one-argument form, this reaches the delegee through j_6 rather than its doLayout
    // method.
    _delegee.j_6((R) GraphBase.unwrap(graph, R.class), (jj) GraphBase.unwrap(layout, jj.class));
  }

  public boolean canLayout(LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }
}
