/*
 * Wraps a layout stage delegate and exposes its fix-point policy, two inclusion flags for edges
 * and labels, and the stage's canLayout and doLayout, each as a single forwarding call.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.FixNodeLayoutStage;
import com.intellij.openapi.graph.layout.LayoutGraph;

import j.q.NU;
import j.q.ja;

public class FixNodeLayoutStageImpl extends AbstractLayoutStageImpl implements FixNodeLayoutStage {
  private final ja _delegee;

  public FixNodeLayoutStageImpl(final ja delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public byte getFixPointPolicy() {
    return _delegee.j_5();
  }

  @Override
  public void setFixPointPolicy(byte _b) {
    // setFixPointPolicy and setIncludingEdges both call j and are told apart only by byte versus
    // boolean, so a changed parameter type would pick a different overload.
    _delegee.j(_b);
  }

  @Override
  public boolean isIncludingEdges() {
    return _delegee.N();
  }

  @Override
  public void setIncludingEdges(boolean _b) {
    _delegee.j(_b);
  }

  @Override
  public boolean isIncludingLabels() {
    return _delegee.j_6();
  }

  @Override
  public void setIncludingLabels(boolean _b) {
    _delegee.N(_b);
  }

  @Override
  public boolean canLayout(LayoutGraph _layoutGraph) {
    return _delegee.canLayout(( NU ) GraphBase.unwrap(_layoutGraph, NU.class));
  }

  @Override
  public void doLayout(LayoutGraph _layoutGraph) {
    _delegee.doLayout(( NU ) GraphBase.unwrap(_layoutGraph, NU.class));
  }
}
