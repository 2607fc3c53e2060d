/*
 * Exposes a delegate's edge geometry through the EdgeLayout interface: indexed points plus
 * separate source and target points. Each method forwards once, wrapping YPoint values on the way
 * out and unwrapping them on the way in.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLayout;

import j.N.w;
import j.q.tc;

public class EdgeLayoutImpl extends GraphBase implements EdgeLayout {
  private final tc _delegee;

  public EdgeLayoutImpl(final tc delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public int pointCount() {
    return _delegee.j_4();
  }

  @Override
  public YPoint getPoint(int _i) {
    // The index is passed on unchecked, so any range checking happens in the delegate.
    return ( YPoint ) GraphBase.wrap(_delegee.j(_i), YPoint.class);
  }

  @Override
  public void setPoint(int _i, double _x, double _y) {
    _delegee.j(_i, _x, _y);
  }

  @Override
  public void addPoint(double _x, double _y) {
    _delegee.j(_x, _y);
  }

  @Override
  public void clearPoints() {
    _delegee.j();
  }

  @Override
  public YPoint getSourcePoint() {
    return ( YPoint ) GraphBase.wrap(_delegee.N(), YPoint.class);
  }

  @Override
  public YPoint getTargetPoint() {
    return ( YPoint ) GraphBase.wrap(_delegee.j_5(), YPoint.class);
  }

  @Override
  public void setSourcePoint(YPoint _yPoint) {
    // The source and target setters differ only in the delegate method they call, N versus j; both
    // pass the unwrapped point.
    _delegee.N(( w ) GraphBase.unwrap(_yPoint, w.class));
  }

  @Override
  public void setTargetPoint(YPoint _yPoint) {
    _delegee.j(( w ) GraphBase.unwrap(_yPoint, w.class));
  }
}
