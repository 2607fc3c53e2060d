/*
 * Exposes a LineSegment by forwarding every query to a held B instance. Endpoints, bounding box,
 * vector and affine line come back wrapped as public geometry types. Rectangle and point arguments
 * are unwrapped to T and w first. Nothing is cached, so each call reads the delegee's current
 * answer.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.AffineLine;
import com.intellij.openapi.graph.geom.LineSegment;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.geom.YVector;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.B;
import j.N.T;
import j.N.w;

public class LineSegmentImpl extends GraphBase implements LineSegment
{
  private final B _delegee;

  public LineSegmentImpl(final B delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public boolean isVertical()
  {
    return _delegee.N();
  }

  public boolean isHorizontal()
  {
    return _delegee.j_4();
  }

  public YPoint getFirstEndPoint()
  {
    return (YPoint) GraphBase.wrap(_delegee.j_5(),YPoint.class);
  }

  public YPoint getSecondEndPoint()
  {
    return (YPoint) GraphBase.wrap(_delegee.N_4(),YPoint.class);
  }

  /**
   * isInYIntervall and isInXIntervall pass the single coordinate unchanged to two different
   * delegee methods.
   */
  public boolean isInYIntervall(double y)
  {
    return _delegee.N(y);
  }

  public boolean isInXIntervall(double x)
  {
    return _delegee.j(x);
  }

  public double getXOffset()
  {
    return _delegee.h();
  }

  public double getScope()
  {
    return _delegee.t();
  }

  public double length()
  {
    return _delegee.j_6();
  }

  public YRectangle getBoundingBox()
  {
    return (YRectangle) GraphBase.wrap(_delegee.j(),YRectangle.class);
  }

  /**
   * The rectangle must unwrap to T or the cast throws ClassCastException.
   */
  public boolean intersects(YRectangle rectangle)
  {
    return _delegee.j((T) GraphBase.unwrap(rectangle, T.class));
  }

  /**
   * contains and intersects(YPoint) both take a w but call different delegee methods, so they are
   * not interchangeable.
   */
  public boolean contains(YPoint point)
  {
    return _delegee.N((w) GraphBase.unwrap(point, w.class));
  }

  public boolean intersects(YPoint point)
  {
    return _delegee.j((w) GraphBase.unwrap(point, w.class));
  }

  public YVector toYVector()
  {
    return (YVector) GraphBase.wrap(_delegee.j_7(),YVector.class);
  }

  /**
   * The delegee's result is wrapped as an AffineLine, whose getA, getB and getC then read from the
   * wrapped F.
   */
  public AffineLine toAffineLine()
  {
    return (AffineLine) GraphBase.wrap(_delegee.j_8(),AffineLine.class);
  }

  public double getDeltaX()
  {
    return _delegee.N_5();
  }

  public double getDeltaY()
  {
    return _delegee.q();
  }

  public String toString()
  {
    return _delegee.toString();
  }
}
