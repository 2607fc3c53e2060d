/*
 * Adapts a delegate to the EdgeOppositeNodeLabelModel interface, with the same method shape as the
 * other node label models here. It provides a default parameter, and a placement computed from a
 * size, a node layout and a parameter. It also provides a parameter computed from an oriented box
 * and a node layout, plus the candidates for a node label. Each call is a one-to-one forward with
 * wrap and unwrap at the boundary.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeOppositeNodeLabelModel;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;

import j.N.d;
import j.N.m;
import j.q.C;
import j.q.NB;
import j.q.Nf;

public class EdgeOppositeNodeLabelModelImpl extends GraphBase implements EdgeOppositeNodeLabelModel {
  private final Nf _delegee;

  public EdgeOppositeNodeLabelModelImpl(final Nf delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Object getDefaultParameter() {
    return GraphBase.wrap(_delegee.j_4(), Object.class);
  }

  @Override
  public OrientedRectangle getLabelPlacement(YDimension _yDimension, NodeLayout _nodeLayout, Object _o) {
    return ( OrientedRectangle ) GraphBase.wrap(_delegee.j(( m ) GraphBase.unwrap(_yDimension, m.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class), GraphBase.unwrap(_o, Object.class)), OrientedRectangle.class);
  }

  @Override
  public Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout) {
    // Works in the opposite direction to getLabelPlacement: a box and a node layout go in, and an
    // opaque parameter wrapped as Object comes out, with its content decided by the delegate.
    return GraphBase.wrap(_delegee.j(( d ) GraphBase.unwrap(_orientedRectangle, d.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), Object.class);
  }

  @Override
  public YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout) {
    return ( YList ) GraphBase.wrap(_delegee.j(( C ) GraphBase.unwrap(_nodeLabelLayout, C.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), YList.class);
  }
}
