/*
 * Exposes a line through the AffineLine interface by forwarding every call to the held F instance,
 * with YPoint arguments and results converted through GraphBase.unwrap and GraphBase.wrap. No
 * state is kept besides the delegee, so each coefficient and projection is read from the F
 * instance at call time.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.AffineLine;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.F;
import j.N.w;

public class AffineLineImpl extends GraphBase implements AffineLine
{
  private final F _delegee;

  public AffineLineImpl(final F delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public double getA()
  {
    return _delegee.N();
  }

  public double getB()
  {
    return _delegee.t();
  }

  public double getC()
  {
    return _delegee.j();
  }

  public String toString()
  {
    return _delegee.toString();
  }

  /**
   * The argument must unwrap to a w, or the cast fails with ClassCastException; the delegee's
   * answer is wrapped back as a YPoint.
   */
  public YPoint getXProjection(YPoint pt)
  {
    return (YPoint) GraphBase.wrap(_delegee.N((w) GraphBase.unwrap(pt, w.class)),YPoint.class);
  }

  public YPoint getYProjection(YPoint pt)
  {
    return (YPoint) GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(pt, w.class)),YPoint.class);
  }
}
