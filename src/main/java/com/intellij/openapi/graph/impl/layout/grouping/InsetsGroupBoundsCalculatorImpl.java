/*
 * Adapts InsetsGroupBoundsCalculator onto a delegate of type X. It forwards three boolean
 * switches, the default insets, an insets data-provider key and the bounds computation.
 * calculateBounds unwraps the graph, group node and node list to NU, w and B and returns the
 * delegate's Rectangle2D directly, while the key getter wraps its result.
 * MinimumSizeGroupBoundsCalculatorImpl extends this class and passes its own delegate through this
 * constructor.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.InsetsGroupBoundsCalculator;

import j.q.F.X;
import j.q.NU;
import j.t.B;
import j.t.w;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public class InsetsGroupBoundsCalculatorImpl extends GraphBase implements InsetsGroupBoundsCalculator {
  private final X _delegee;

  public InsetsGroupBoundsCalculatorImpl(final X delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean isConsiderNodeLabelsEnabled() {
    // The three flag pairs map to different delegate names: node labels read N() and set j(b),
    // edge labels read j() and set t(b), and halos read t() and set N(b).
    return _delegee.N();
  }

  @Override
  public void setConsiderNodeLabelsEnabled(boolean b) {
    _delegee.j(b);
  }

  @Override
  public boolean isConsiderEdgeLabelsEnabled() {
    return _delegee.j();
  }

  @Override
  public void setConsiderEdgeLabelsEnabled(boolean b) {
    _delegee.t(b);
  }

  @Override
  public boolean isConsiderNodeHalosEnabled() {
    return _delegee.t();
  }

  @Override
  public void setConsiderNodeHalosEnabled(boolean b) {
    _delegee.N(b);
  }

  @Override
  public Rectangle2D calculateBounds(final LayoutGraph graph, final Node groupNode, final NodeList nodes) {
    // The Rectangle2D is returned without wrapping because it is a plain java.awt.geom type.
    return _delegee.j((NU) GraphBase.unwrap(graph, NU.class), (w) GraphBase.unwrap(groupNode, w.class), (B) GraphBase.unwrap(nodes, B.class));
  }

  @Override
  public void setDefaultInsets(final Insets defaultInsets) {
    // The Insets object is handed over as is, with no copy made in this method.
    _delegee.j(defaultInsets);
  }

  @Override
  public Insets getDefaultInsets() {
    return _delegee.j_4();
  }

  @Override
  public void setGroupNodeInsetsDPKey(final Object instesDPKey) {
    // The key is passed through GraphBase.unwrap before storing, and getGroupNodeInsetsDPKey wraps
    // it again on the way out.
    _delegee.j(GraphBase.unwrap(instesDPKey, Object.class));
  }

  @Override
  public Object getGroupNodeInsetsDPKey() {
    return wrap(_delegee.j_5(), Object.class);
  }
}
