/*
 * Adapts the FixedGroupLayoutStage interface onto a delegate of type Z. Each call unwraps its
 * public-API argument with GraphBase.unwrap to the delegate's own type, forwards it, and wraps any
 * returned object back with GraphBase.wrap. The same delegate is handed to the superclass
 * constructor, so both this class and its parent act on one object.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.grouping.FixedGroupLayoutStage;

import j.q.F.Z;
import j.q.NU;
import j.q.jE;

public class FixedGroupLayoutStageImpl extends AbstractLayoutStageImpl implements FixedGroupLayoutStage {
  /**
   * Same object as the one passed to super, held here with its concrete type Z.
   */
  private final Z _delegee;

  public FixedGroupLayoutStageImpl(final Z delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void setInterMiriRaStyle(byte style) {
    // The byte goes to the delegate unchanged, with no range check in this method.
    _delegee.j(style);
  }

  @Override
  public byte getInterMiriRaStyle() {
    return _delegee.j_5();
  }

  @Override
  public void setOrthogonalEdgeRouter(final Layouter interEdgeRouter) {
    // The router is unwrapped and cast to jE, so a Layouter whose unwrapped form is not a jE fails
    // here with a ClassCastException.
    _delegee.N((jE) GraphBase.unwrap(interEdgeRouter, jE.class));
  }

  @Override
  public Layouter getOrthogonalEdgeRouter() {
    // The delegate's router comes back through GraphBase.wrap rather than from a field of this
    // class.
    return (Layouter) GraphBase.wrap(_delegee.N(), Layouter.class);
  }

  @Override
  public boolean canLayout(final LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public void doLayout(final LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }
}
