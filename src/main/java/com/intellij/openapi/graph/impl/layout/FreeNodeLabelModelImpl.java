/*
 * Adapts a delegate to FreeNodeLabelModel with the usual node label model methods, each a single
 * forward with GraphBase unwrap on arguments and wrap on results. The nested ModelParameterImpl
 * exposes the delegate's parameter point, read as a YPoint and written as two doubles.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.FreeNodeLabelModel;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;

import j.N.d;
import j.N.m;
import j.q.C;
import j.q.NB;
import j.q.Nu;
import j.q.t3;

public class FreeNodeLabelModelImpl extends GraphBase implements FreeNodeLabelModel {
  private final Nu _delegee;

  public FreeNodeLabelModelImpl(final Nu delegee) {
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
  public YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout) {
    return ( YList ) GraphBase.wrap(_delegee.j(( C ) GraphBase.unwrap(_nodeLabelLayout, C.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), YList.class);
  }

  @Override
  public Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout) {
    // Takes a box and a node layout and returns an opaque Object parameter; getLabelPlacement
    // accepts such an Object back alongside a size and a node layout.
    return GraphBase.wrap(_delegee.j(( d ) GraphBase.unwrap(_orientedRectangle, d.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), Object.class);
  }

  /**
   * setPoint takes raw coordinates rather than a YPoint, so no unwrap is needed; getPoint wraps
   * whatever the delegate returns as a YPoint.
   */
  public static class ModelParameterImpl extends GraphBase implements FreeNodeLabelModel.ModelParameter {
    private final t3 _delegee;

    public ModelParameterImpl(final t3 delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public YPoint getPoint() {
      return ( YPoint ) GraphBase.wrap(_delegee.j(), YPoint.class);
    }

    @Override
    public void setPoint(double _x, double _y) {
      _delegee.j(_x, _y);
    }
  }
}
