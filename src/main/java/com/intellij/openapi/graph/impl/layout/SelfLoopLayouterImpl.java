/*
 * Exposes a self-loop layout stage by forwarding each setting and both layout calls to a wrapped
 * Nz, which also goes to AbstractLayoutStageImpl's constructor. The LayoutGraph given to canLayout
 * or doLayout goes through GraphBase.unwrap and is cast to NU before the delegate sees it.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.SelfLoopLayouter;

import j.q.NU;
import j.q.Nz;

public class SelfLoopLayouterImpl extends AbstractLayoutStageImpl implements SelfLoopLayouter {
  private final Nz _delegee;

  public SelfLoopLayouterImpl(final Nz delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public int getCornerApproximationPointsCount() {
    return _delegee.j_5();
  }

  public void setCornerApproximationPointsCount(int _i) {
    _delegee.j(_i);
  }

  public void setLineDistance(double _v) {
    // Four setters share the delegate name j and differ only by argument type: int for the corner
    // point count, double for the line distance, byte for the style and boolean for the keep-all
    // flag.
    _delegee.j(_v);
  }

  public double getLineDistance() {
    return _delegee.j_6();
  }

  public boolean isSmartSelfloopPlacementEnabled() {
    return _delegee.N();
  }

  public void setSmartSelfloopPlacementEnabled(boolean _b) {
    _delegee.N(_b);
  }

  public byte getLayoutStyle() {
    return _delegee.j_7();
  }

  public void setLayoutStyle(byte _b) {
    _delegee.j(_b);
  }

  public void doLayout(final LayoutGraph _layoutGraph) {
    _delegee.doLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }

  public boolean canLayout(final LayoutGraph _layoutGraph) {
    return _delegee.canLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }

  public boolean isKeepAllSelfloopLayoutsEnabled() {
    return _delegee.j_8();
  }

  public void setKeepAllSelfloopLayoutsEnabled(boolean _b) {
    _delegee.j(_b);
  }
}
