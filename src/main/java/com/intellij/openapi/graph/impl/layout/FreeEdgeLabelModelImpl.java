/*
 * Adapts a delegate to FreeEdgeLabelModel, whose methods work from an edge layout and two node
 * layouts rather than a single node. Parameter creation, placement and candidate lookup each
 * forward once after every argument is unwrapped. The nested ModelParameterImpl wraps the
 * delegate's parameter objects and exposes an angle and a point. Results are wrapped back to the
 * interface types in the signatures.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.FreeEdgeLabelModel;
import com.intellij.openapi.graph.layout.NodeLayout;

import j.N.d;
import j.N.m;
import j.q.NB;
import j.q.ju;
import j.q.tQ;
import j.q.tc;
import j.q.tv;

public class FreeEdgeLabelModelImpl extends GraphBase implements FreeEdgeLabelModel {
  private final ju _delegee;

  public FreeEdgeLabelModelImpl(final ju delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Object getDefaultParameter() {
    return GraphBase.wrap(_delegee.j_4(), Object.class);
  }

  @Override
  public Object createModelParameter(OrientedRectangle _orientedRectangle, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1) {
    // The two node layouts are passed in the order received, so the order callers use is exactly
    // the order the delegate sees; nothing here tells them apart.
    return GraphBase.wrap(_delegee.j(( d ) GraphBase.unwrap(_orientedRectangle, d.class), ( tc ) GraphBase.unwrap(_edgeLayout, tc.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class), ( NB ) GraphBase.unwrap(_nodeLayout1, NB.class)), Object.class);
  }

  @Override
  public OrientedRectangle getLabelPlacement(YDimension _yDimension, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1, Object _o) {
    // Puts the size first and the opaque parameter last, around the same edge layout and two node
    // layouts that createModelParameter takes, in the same order.
    return ( OrientedRectangle ) GraphBase.wrap(_delegee.j(( m ) GraphBase.unwrap(_yDimension, m.class), ( tc ) GraphBase.unwrap(_edgeLayout, tc.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class), ( NB ) GraphBase.unwrap(_nodeLayout1, NB.class), GraphBase.unwrap(_o, Object.class)), OrientedRectangle.class);
  }

  @Override
  public YList getLabelCandidates(EdgeLabelLayout _edgeLabelLayout, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1) {
    return ( YList ) GraphBase.wrap(_delegee.j(( tQ ) GraphBase.unwrap(_edgeLabelLayout, tQ.class), ( tc ) GraphBase.unwrap(_edgeLayout, tc.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class), ( NB ) GraphBase.unwrap(_nodeLayout1, NB.class)), YList.class);
  }

  /**
   * Holds no state of its own: angle and point reads and writes all go to the wrapped delegate,
   * and toString returns the delegate's text unchanged.
   */
  public static class ModelParameterImpl extends GraphBase implements FreeEdgeLabelModel.ModelParameter {
    private final tv _delegee;

    public ModelParameterImpl(final tv delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public double getAngle() {
      return _delegee.j();
    }

    @Override
    public void setAngle(double _v) {
      _delegee.j(_v);
    }

    @Override
    public YPoint getPoint() {
      return ( YPoint ) GraphBase.wrap(_delegee.j_4(), YPoint.class);
    }

    @Override
    public void setPoint(double _x, double _y) {
      _delegee.j(_x, _y);
    }

    @Override
    public String toString() {
      return _delegee.toString();
    }
  }
}
