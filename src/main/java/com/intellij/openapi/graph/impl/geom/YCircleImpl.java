/*
 * Exposes a circle by forwarding to a held s instance. The center is returned as a YPoint, and
 * each cut query returns the delegee's points wrapped as a YPoint array. Line, point and size
 * arguments are unwrapped to F, w and m. equals, hashCode and compareTo all act on the delegee,
 * with the other object unwrapped first.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.AffineLine;
import com.intellij.openapi.graph.geom.YCircle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.F;
import j.N.m;
import j.N.s;
import j.N.w;

public class YCircleImpl extends GraphBase implements YCircle
{
  private final s _delegee;

  public YCircleImpl(final s delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public YPoint getCenter()
  {
    return (YPoint) GraphBase.wrap(_delegee.j(),YPoint.class);
  }

  public double getRadius()
  {
    return _delegee.j_4();
  }

  /**
   * getXCut takes a y value and getYCut takes an x value, each passed unchanged to its own delegee
   * method.
   */
  public YPoint[] getXCut(double y)
  {
    return (YPoint[]) GraphBase.wrap(_delegee.j(y),YPoint[].class);
  }

  public YPoint[] getYCut(double x)
  {
    return (YPoint[]) GraphBase.wrap(_delegee.N(x),YPoint[].class);
  }

  public YPoint[] getCut(AffineLine line)
  {
    return (YPoint[]) GraphBase.wrap(_delegee.j((F) GraphBase.unwrap(line, F.class)),YPoint[].class);
  }

  /**
   * min must unwrap to w and size to m, or the casts throw ClassCastException.
   */
  public YPoint[] getRectCut(YPoint min, YDimension size)
  {
    return (YPoint[]) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(min, w.class),(m) GraphBase.unwrap(size, m.class)),YPoint[].class);
  }

  public boolean equals(Object anObject)
  {
    return _delegee.equals((Object) GraphBase.unwrap(anObject, Object.class));
  }

  public int hashCode()
  {
    return _delegee.hashCode();
  }

  /**
   * The other object is unwrapped, so ordering against another wrapper uses the underlying object.
   */
  public int compareTo(Object o)
  {
    return _delegee.compareTo((Object) GraphBase.unwrap(o, Object.class));
  }
}
