/*
 * Extends the insets-based calculator adapter with alignment values and a minimum node size, all
 * forwarded to a delegate of type C. The same delegate goes to the superclass constructor, so the
 * inherited insets, label and halo settings act on this same object. calculateBounds is overridden
 * to call j on the C-typed reference. Getters and setters for the alignments, the minimum-size key
 * and the default size each map to their own delegate methods.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.MinimumSizeGroupBoundsCalculator;

import j.N.m;
import j.q.F.C;
import j.q.NU;
import j.t.B;
import j.t.w;

import java.awt.geom.Rectangle2D;

public class MinimumSizeGroupBoundsCalculatorImpl extends InsetsGroupBoundsCalculatorImpl implements MinimumSizeGroupBoundsCalculator {
  /**
   * Separate from the superclass's private field but set to the same object, typed here as C.
   */
  private final C _delegee;

  public MinimumSizeGroupBoundsCalculatorImpl(final C delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public Rectangle2D calculateBounds(final LayoutGraph graph, final Node groupNode, final NodeList nodes) {
    // Arguments are unwrapped exactly as in the superclass, but the call is made through the
    // C-typed reference.
    return _delegee.j((NU) GraphBase.unwrap(graph, NU.class), (w) GraphBase.unwrap(groupNode, w.class), (B) GraphBase.unwrap(nodes, B.class));
  }

  @Override
  public double getXAlignment() {
    return _delegee.j_6();
  }

  @Override
  public void setXAlignment(double xAlignment) {
    // No range check is made here; the value reaches the delegate as given, and the Y alignment
    // behaves the same way through N(double).
    _delegee.j(xAlignment);
  }

  @Override
  public double getYAlignment() {
    return _delegee.N_4();
  }

  @Override
  public void setYAlignment(double yAlignment) {
    _delegee.N(yAlignment);
  }

  @Override
  public Object getMinimumNodeSizeDPKey() {
    // Read with N_5 and wrapped, while the setter below stores through N(Object) after unwrapping.
    return wrap(_delegee.N_5(), Object.class);
  }

  @Override
  public void setMinimumNodeSizeDPKey(final Object mininumNodeSizeDPKey) {
    _delegee.N(GraphBase.unwrap(mininumNodeSizeDPKey, Object.class));
  }

  @Override
  public void setDefaultMinimumNodeSize(final YDimension mininumNodeSize) {
    // The YDimension is unwrapped to m before the call, and getDefaultMinimumNodeSize wraps the
    // delegate's m back to YDimension.
    _delegee.j((m) GraphBase.unwrap(mininumNodeSize, m.class));
  }

  @Override
  public YDimension getDefaultMinimumNodeSize() {
    return (YDimension) GraphBase.wrap(_delegee.j_7(), YDimension.class);
  }
}
