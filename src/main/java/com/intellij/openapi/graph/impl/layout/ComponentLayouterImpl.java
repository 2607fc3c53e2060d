/*
 * Adapts ComponentLayouter onto a jt delegee, inheriting the core-layouter accessors from
 * AbstractLayoutStageImpl. It forwards size, spacing, grouping, style and layout calls. The
 * preferred size can be set either as two doubles or as a YDimension, which is unwrapped to m; the
 * getter wraps the delegee's value back to YDimension.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.ComponentLayouter;
import com.intellij.openapi.graph.layout.LayoutGraph;

import j.N.m;
import j.q.NU;
import j.q.jt;

public class ComponentLayouterImpl extends AbstractLayoutStageImpl implements ComponentLayouter {
  private final jt _delegee;

  public ComponentLayouterImpl(final jt delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public void setPreferredLayoutSize(double width, double height) {
    _delegee.j(width, height);

  }

  public void setPreferredLayoutSize(YDimension d) {
    _delegee.j((m) GraphBase.unwrap(d, m.class));

  }

  public YDimension getPreferredLayoutSize() {
    return (YDimension) GraphBase.wrap(_delegee.j_5(), YDimension.class);
  }

  public boolean canLayout(LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  public void doLayout(LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  /**
   * Several setters map to delegee names that differ only by parameter type: N(boolean) here
   * versus N(double) for grid spacing, and j(boolean), j(double) and j(byte) for grouping,
   * component spacing and style.
   */
  public void setLabelAwarenessEnabled(boolean enabled) {
    _delegee.N(enabled);
  }

  public boolean isLabelAwarenessEnabled() {
    return _delegee.N();
  }

  public void setComponentArrangementEnabled(boolean enabled) {
    _delegee.t(enabled);
  }

  public boolean isComponentArrangementEnabled() {
    return _delegee.t();
  }

  public double getGridSpacing() {
    return _delegee.N_4();
  }

  public void setGridSpacing(double gridSpacing) {
    _delegee.N(gridSpacing);
  }

  public double getComponentSpacing() {
    return _delegee.j_7();
  }

  public void setComponentSpacing(double componentSpacing) {
    _delegee.j(componentSpacing);
  }

  public boolean isGroupingActive() {
    return _delegee.j_8();
  }

  public void setGroupingActive(boolean groupingActive) {
    _delegee.j(groupingActive);
  }

  public byte getStyle() {
    return _delegee.j_9();
  }

  /**
   * Method calls do not narrow int constants, so callers must pass a byte, for example
   * setStyle((byte) 1) rather than setStyle(1).
   */
  public void setStyle(byte style) {
    _delegee.j(style);
  }
}
