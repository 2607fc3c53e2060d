/*
 * Forwards the BezierPathCalculator interface to a calculator of type Z5 and holds no state of its
 * own beyond that reference.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.BendList;
import com.intellij.openapi.graph.view.BezierPathCalculator;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.N0;
import j.Z.Z5;
import j.Z.qZ;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class BezierPathCalculatorImpl extends GraphBase implements BezierPathCalculator {
  private final Z5 _delegee;

  public BezierPathCalculatorImpl(final Z5 delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public boolean isInterpolationEnabled() {
    return _delegee.j();
  }

  public void setInterpolationEnabled(boolean _b) {
    _delegee.j(_b);
    ;
  }

  /**
   * Realizer and bend list are unwrapped to qZ and N0 before the call. The GeneralPath and the two
   * Point2D objects are passed through as the same instances, and the byte the delegate returns is
   * handed back unchanged.
   */
  public byte calculatePath(EdgeRealizer _edgeRealizer, BendList _bendList, GeneralPath _generalPath, Point2D _point2D, Point2D _point2D1) {
    return _delegee.j((qZ) GraphBase.unwrap(_edgeRealizer, qZ.class), (N0) GraphBase.unwrap(_bendList, N0.class), _generalPath, _point2D, _point2D1);
  }
}
