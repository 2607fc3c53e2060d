/*
 * Exposes a layout stage by forwarding its settings and both layout calls to a wrapped jX, which
 * is also handed to AbstractLayoutStageImpl's constructor. Graphs given to canLayout or doLayout
 * go through GraphBase.unwrap and are cast to NU, so a non-null result of another type throws
 * ClassCastException before the delegate is reached.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.RemoveColinearBendsStage;

import j.q.NU;
import j.q.jX;

public class RemoveColinearBendsStageImpl extends AbstractLayoutStageImpl implements RemoveColinearBendsStage {
  private final jX _delegee;

  public RemoveColinearBendsStageImpl(final jX delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph _layoutGraph) {
    return _delegee.canLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }

  public double getScale() {
    return _delegee.j_5();
  }

  public void setScale(double _v) {
    // The delegate's j(double) and j(boolean) are separate overloads, so the scale and the
    // straight-only flag reach different delegate methods by argument type alone.
    _delegee.j(_v);
  }

  public boolean isRemoveStraightOnly() {
    return _delegee.j_6();
  }

  public void setRemoveStraightOnly(boolean _b) {
    _delegee.j(_b);
  }

  public void doLayout(final LayoutGraph _layoutGraph) {
    _delegee.doLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }
}
