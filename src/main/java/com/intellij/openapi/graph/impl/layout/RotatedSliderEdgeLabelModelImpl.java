/*
 * Implements RotatedSliderEdgeLabelModel by forwarding to a wrapped Nr, with the same unwrap, call
 * and wrap pattern as the other label-model wrappers here: arguments are unwrapped to the
 * delegate's types and cast, and object results are wrapped back. The mode is read-only, and the
 * model parameter stays an opaque Object that getDefaultParameter and createModelParameter wrap
 * and getLabelPlacement unwraps.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.layout.RotatedSliderEdgeLabelModel;

import j.N.d;
import j.N.m;
import j.q.NB;
import j.q.Nr;
import j.q.tQ;
import j.q.tc;

public class RotatedSliderEdgeLabelModelImpl extends GraphBase implements RotatedSliderEdgeLabelModel {
  private final Nr _delegee;

  public RotatedSliderEdgeLabelModelImpl(final Nr delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public byte getMode() {
    return _delegee.j();
  }

  public boolean isDistanceRelativeToEdge() {
    return _delegee.j_5();
  }

  public void setDistanceRelativeToEdge(boolean _b) {
    _delegee.N(_b);
  }

  public double getDistance() {
    return _delegee.j_6();
  }

  public void setDistance(double _v) {
    // N(double) stores the distance while N(boolean) stores the relative-distance flag; j is
    // overloaded the same way for the angle and the flipping flag, so argument type alone picks
    // the delegate method.
    _delegee.N(_v);
  }

  public boolean isAutoRotationEnabled() {
    return _delegee.N();
  }

  public void setAutoRotationEnabled(boolean _b) {
    _delegee.t(_b);
  }

  public boolean isAutoFlippingEnabled() {
    // Getter and setter names cross over on the delegate: auto-rotation is read from N() but set
    // through t(boolean), while auto-flipping is read from t() but set through j(boolean).
    return _delegee.t();
  }

  public void setAutoFlippingEnabled(boolean _b) {
    _delegee.j(_b);
  }

  public double getAngle() {
    return _delegee.N_4();
  }

  public void setAngle(double _v) {
    _delegee.j(_v);
  }

  public Object getDefaultParameter() {
    return GraphBase.wrap(_delegee.j_4(),Object.class);
  }

  public OrientedRectangle getLabelPlacement(final YDimension _yDimension, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1, final Object _o) {
    return (OrientedRectangle)GraphBase.wrap(_delegee.j((m)GraphBase.unwrap(_yDimension,m.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class),GraphBase.unwrap(_o,Object.class)),OrientedRectangle.class);
  }

  public YList getLabelCandidates(final EdgeLabelLayout _edgeLabelLayout, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1) {
    return (YList)GraphBase.wrap(_delegee.j((tQ)GraphBase.unwrap(_edgeLabelLayout,tQ.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class)),YList.class);
  }

  public Object createModelParameter(final OrientedRectangle _orientedRectangle, final EdgeLayout _edgeLayout, final NodeLayout _nodeLayout, final NodeLayout _nodeLayout1) {
    // Unlike getLabelPlacement, which unwraps a YDimension to m, this unwraps an OrientedRectangle
    // to d; the edge and node layouts are unwrapped to the same tc and NB types in both.
    return GraphBase.wrap(_delegee.j((d)GraphBase.unwrap(_orientedRectangle,d.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class)),Object.class);
  }
}
