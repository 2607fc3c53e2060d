/*
 * Implements SliderEdgeLabelModel over a wrapped N_, forwarding distance, density and border
 * settings plus the geometric queries, and nests ModelParameterImpl, which wraps a tB the same way
 * and offers only getters. Geometric methods unwrap each interface argument to the delegate's
 * type, cast it, call the delegate and wrap any object result back, so parameters remain opaque
 * Object values on this side.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YVector;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.layout.SliderEdgeLabelModel;

import j.N.d;
import j.N.m;
import j.q.NB;
import j.q.N_;
import j.q.tB;
import j.q.tQ;
import j.q.tc;

public class SliderEdgeLabelModelImpl extends GraphBase implements SliderEdgeLabelModel {
  private final N_ _delegee;

  public SliderEdgeLabelModelImpl(final N_ delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public byte getMode() {
    return _delegee.j();
  }

  public void setDistances(double _v, double _v1) {
    // Both distances go to one two-argument delegate call in the order given, unlike
    // setMinimumDistance and setMaximumDistance, which each use a single-argument overload.
    _delegee.j(_v,_v1);
  }

  public double getMaximumDistance() {
    return _delegee.q();
  }

  public void setMaximumDistance(double _v) {
    _delegee.j(_v);
  }

  public double getMinimumDistance() {
    return _delegee.j_5();
  }

  public void setMinimumDistance(double _v) {
    _delegee.N(_v);
  }

  public double getDensity() {
    return _delegee.t();
  }

  public void setDensity(double _v) {
    // Read and write names on the delegate do not match one for one: t(double) stores density and
    // t() reads it, but q(double) stores the border distance while q() reads the maximum distance,
    // and N(double) sets the minimum while N() reads the border distance.
    _delegee.t(_v);
  }

  public double getNodeBorderDistance() {
    return _delegee.N();
  }

  public void setNodeBorderDistance(double _v) {
    _delegee.q(_v);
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
    return GraphBase.wrap(_delegee.j((d)GraphBase.unwrap(_orientedRectangle,d.class),(tc)GraphBase.unwrap(_edgeLayout,tc.class),(NB)GraphBase.unwrap(_nodeLayout,NB.class),(NB)GraphBase.unwrap(_nodeLayout1,NB.class)),Object.class);
  }

  public YVector getOffsetVec(final double _v, final double _v1, final double _v2, final double _v3, final byte _b) {
    // All five values go to the delegate in the same order and need no conversion; only the
    // returned vector is wrapped.
    return (YVector)GraphBase.wrap(_delegee.j(_v,_v1,_v2,_v3,_b),YVector.class);
  }

  /**
   * Holds nothing but the wrapped tB and gives read-only access; each value, including the offset
   * vector wrapped as a YVector, is fetched from the delegate at call time.
   */
  public static class ModelParameterImpl extends GraphBase implements ModelParameter {
    private final tB _delegee;

    public ModelParameterImpl(final tB delegee) {
      super(delegee);
      _delegee = delegee;
    }


    public int getSegmentNumber() {
      return _delegee.j();
    }

    public double getRatio() {
      return _delegee.N();
    }

    public YVector getOffsetVector() {
      return (YVector)GraphBase.wrap(_delegee.j_4(),YVector.class);
    }

    public byte getLabelPosition() {
      return _delegee.j_5();
    }

    public double getAbsRatio() {
      return _delegee.j_6();
    }
  }
}
