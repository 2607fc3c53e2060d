/*
 * Exposes an OrientedRectangle by forwarding to a held d instance. Anchor, size, up vector, angle
 * and center are read and set on that object. Point and size arguments are unwrapped to w and m,
 * and results are wrapped as YPoint, YDimension, YRectangle or OrientedRectangle. moveBy, the
 * setters and adoptValues return nothing and act on the held d, while getMovedInstance and
 * getResizedInstance return the delegee's result as a new wrapped value.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.d;
import j.N.m;
import j.N.w;

public class OrientedRectangleImpl extends GraphBase implements OrientedRectangle
{
  private final d _delegee;

  public OrientedRectangleImpl(final d delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public boolean isEmpty()
  {
    return _delegee.N();
  }

  public YPoint getAnchor()
  {
    return (YPoint) GraphBase.wrap(_delegee.j_4(),YPoint.class);
  }

  /**
   * Each setter has two overloads, an object form and a coordinate form, and they call different
   * delegee methods.
   */
  public void setAnchor(YPoint p)
  {
    _delegee.N((w) GraphBase.unwrap(p, w.class));
  }

  public void setAnchor(double x, double y)
  {
    _delegee.N(x,y);
  }

  public double getAnchorX()
  {
    return _delegee.j_5();
  }

  public double getAnchorY()
  {
    return _delegee.n();
  }

  public YDimension getSize()
  {
    return (YDimension) GraphBase.wrap(_delegee.j_6(),YDimension.class);
  }

  public void setSize(YDimension size)
  {
    _delegee.j((m) GraphBase.unwrap(size, m.class));
  }

  public void setSize(double width, double height)
  {
    _delegee.h(width,height);
  }

  public double getWidth()
  {
    return _delegee.h();
  }

  public double getHeight()
  {
    return _delegee.N_4();
  }

  /**
   * The up vector is set as one x,y pair and read back as separate getUpX and getUpY.
   */
  public void setUpVector(double x, double y)
  {
    _delegee.n(x,y);
  }

  public double getUpX()
  {
    return _delegee.q();
  }

  public double getUpY()
  {
    return _delegee.b();
  }

  public double getAngle()
  {
    return _delegee.t();
  }

  public void setAngle(double angle)
  {
    _delegee.j(angle);
  }

  public void moveBy(double offx, double offy)
  {
    _delegee.q(offx,offy);
  }

  public YPoint getCenter()
  {
    return (YPoint) GraphBase.wrap(_delegee.N_5(),YPoint.class);
  }

  public void setCenter(YPoint p)
  {
    _delegee.j((w) GraphBase.unwrap(p, w.class));
  }

  public void setCenter(double cx, double cy)
  {
    _delegee.j(cx,cy);
  }

  public YRectangle getBoundingBox()
  {
    return (YRectangle) GraphBase.wrap(_delegee.j(),YRectangle.class);
  }

  public boolean contains(double x, double y)
  {
    return _delegee.j_7(x,y);
  }

  /**
   * Unlike the two-argument overload, the extra boolean is passed to a different delegee method.
   */
  public boolean contains(double x, double y, boolean cig)
  {
    return _delegee.j(x,y,cig);
  }

  public String toString()
  {
    return _delegee.toString();
  }

  /**
   * The argument is unwrapped before comparison, so another wrapper is compared by its underlying
   * object, not by wrapper identity.
   */
  public boolean equals(Object o)
  {
    return _delegee.equals((Object) GraphBase.unwrap(o, Object.class));
  }

  /**
   * Forwarding to the delegee keeps hashCode consistent with the unwrapping equals above.
   */
  public int hashCode()
  {
    return _delegee.hashCode();
  }

  public OrientedRectangle getMovedInstance(double dx, double dy)
  {
    return (OrientedRectangle) GraphBase.wrap(_delegee.j_12(dx,dy),OrientedRectangle.class);
  }

  public OrientedRectangle getResizedInstance(double deltaWidth, double deltaHeight)
  {
    return (OrientedRectangle) GraphBase.wrap(_delegee.N_6(deltaWidth,deltaHeight),OrientedRectangle.class);
  }

  /**
   * rect must unwrap to d or the cast throws ClassCastException.
   */
  public void adoptValues(OrientedRectangle rect)
  {
    _delegee.j_13((d) GraphBase.unwrap(rect, d.class));
  }
}
