/*
 * Implements RotatedDiscreteEdgeLabelModel over a wrapped u, forwarding property access and the
 * geometric queries. Each geometric method follows one pattern: every interface-typed argument
 * goes through GraphBase.unwrap with the class the delegate expects and is cast to it, the
 * delegate runs, and any object result goes back through GraphBase.wrap. Model parameters stay
 * opaque Object values on this side: getDefaultParameter and createModelParameter wrap what the
 * delegate returns, while getLabelPlacement and isParameterValid unwrap what they receive.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.layout.RotatedDiscreteEdgeLabelModel;

import j.N.d;
import j.N.m;
import j.q.NB;
import j.q.tQ;
import j.q.tc;
import j.q.u;

public class RotatedDiscreteEdgeLabelModelImpl extends GraphBase implements RotatedDiscreteEdgeLabelModel {
  private final u _delegee;

  public RotatedDiscreteEdgeLabelModelImpl(final u delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public int getCandidateMask() {
    return _delegee.j();
  }

  public boolean isPositionRelativeToSegment() {
    return _delegee.t();
  }

  public void setPositionRelativeToSegment(boolean _b) {
    _delegee.N(_b);
  }

  public boolean isAutoRotationEnabled() {
    return _delegee.j_5();
  }

  public void setAutoRotationEnabled(boolean _b) {
    _delegee.t(_b);
  }

  public boolean isAutoFlippingEnabled() {
    return _delegee.N();
  }

  public void setAutoFlippingEnabled(boolean _b) {
    _delegee.j(_b);
  }

  public double getAngle() {
    return _delegee.j_6();
  }

  public void setAngle(double _v) {
    // j(double) sets the angle and N(double) the distance, while j(boolean) and N(boolean) set
    // flags; which one runs depends only on the argument's type.
    _delegee.j(_v);
  }

  public double getDistance() {
    return _delegee.N_4();
  }

  public void setDistance(double _v) {
    _delegee.N(_v);
  }

  public Object getDefaultParameter() {
    return GraphBase.wrap(_delegee.j_4(),Object.class);
  }

  public Object createModelParameter(final OrientedRectangle _orientedRectangle, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1) {
    // Both node layouts are unwrapped to NB and passed in the order given, so swapping the two
    // arguments swaps them for the delegate too.
    return GraphBase.wrap(_delegee.j((d)GraphBase.unwrap(_orientedRectangle,d.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class)),Object.class);
  }

  public boolean isParameterValid(final Object _o) {
    return _delegee.j_8(GraphBase.unwrap(_o,Object.class));
  }

  public OrientedRectangle getLabelPlacement(final YDimension _yDimension, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1, final Object _o) {
    // The cast to OrientedRectangle applies to the wrapped result, so if GraphBase.wrap returned
    // another type this line would throw ClassCastException.
    return (OrientedRectangle)GraphBase.wrap(_delegee.j((m)GraphBase.unwrap(_yDimension,m.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class),GraphBase.unwrap(_o,Object.class)),OrientedRectangle.class);
  }

  public YList getLabelCandidates(final EdgeLabelLayout _edgeLabelLayout, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1) {
    return (YList)GraphBase.wrap(_delegee.j((tQ)GraphBase.unwrap(_edgeLabelLayout,tQ.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class)),YList.class);
  }
}
