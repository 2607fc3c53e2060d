/*
 * Presents a delegate as an EdgeLabelLayout. The box, oriented box, label model and preferred
 * placement descriptor can only be read, while the model parameter can be read and replaced. Each
 * call forwards once, and results are wrapped to the interface types the signatures name.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLabelModel;
import com.intellij.openapi.graph.layout.PreferredPlacementDescriptor;

import j.q.tQ;

public class EdgeLabelLayoutImpl extends GraphBase implements EdgeLabelLayout {
  private final tQ _delegee;

  public EdgeLabelLayoutImpl(final tQ delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public YRectangle getBox() {
    return ( YRectangle ) GraphBase.wrap(_delegee.j_12(), YRectangle.class);
  }

  @Override
  public OrientedRectangle getOrientedBox() {
    return ( OrientedRectangle ) GraphBase.wrap(_delegee.j(), OrientedRectangle.class);
  }

  @Override
  public Object getModelParameter() {
    // The parameter is opaque and travels as plain Object both ways; this wrapper does nothing to
    // it beyond wrap and unwrap.
    return GraphBase.wrap(_delegee.j_11(), Object.class);
  }

  @Override
  public void setModelParameter(Object _o) {
    _delegee.j(GraphBase.unwrap(_o, Object.class));
  }

  @Override
  public EdgeLabelModel getLabelModel() {
    return ( EdgeLabelModel ) GraphBase.wrap(_delegee.j_10(), EdgeLabelModel.class);
  }

  @Override
  public PreferredPlacementDescriptor getPreferredPlacementDescriptor() {
    return ( PreferredPlacementDescriptor ) GraphBase.wrap(_delegee.j_6(), PreferredPlacementDescriptor.class);
  }
}
