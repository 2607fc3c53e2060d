/*
 * Forwards an edge reversal layout stage to a delegate. canLayout and doLayout keep their names on
 * the delegate, while reversing all edges maps to N and reversing one edge maps to j. Graph and
 * edge arguments are unwrapped to the delegate's types first.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeReversalStage;
import com.intellij.openapi.graph.layout.LayoutGraph;

import j.q.NU;
import j.q.jP;
import j.t.c;

public class EdgeReversalStageImpl extends AbstractLayoutStageImpl implements EdgeReversalStage {
  private final jP _delegee;

  public EdgeReversalStageImpl(final jP delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public boolean canLayout(LayoutGraph _layoutGraph) {
    return _delegee.canLayout(( NU ) GraphBase.unwrap(_layoutGraph, NU.class));
  }

  @Override
  public void doLayout(LayoutGraph _layoutGraph) {
    _delegee.doLayout(( NU ) GraphBase.unwrap(_layoutGraph, NU.class));
  }

  @Override
  public void reverseEdges(LayoutGraph _layoutGraph) {
    _delegee.N(( NU ) GraphBase.unwrap(_layoutGraph, NU.class));
  }

  @Override
  public void reverseEdge(LayoutGraph _layoutGraph, Edge _edge) {
    // The graph goes before the edge, matching the delegate overload's parameter order.
    _delegee.j(( NU ) GraphBase.unwrap(_layoutGraph, NU.class), ( c ) GraphBase.unwrap(_edge, c.class));
  }
}
