/*
 * Exposes a cursor over points backed by an h instance, using the same move and test calls as the
 * line segment cursor. point returns the current element typed as a YPoint.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointCursor;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.h;

public class YPointCursorImpl extends GraphBase implements YPointCursor
{
  private final h _delegee;

  public YPointCursorImpl(final h delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public boolean ok()
  {
    return _delegee.j_7();
  }

  public void next()
  {
    _delegee.q();
  }

  public void prev()
  {
    _delegee.h();
  }

  public void toFirst()
  {
    _delegee.t();
  }

  public void toLast()
  {
    _delegee.n();
  }

  /**
   * The element is wrapped only as Object. Use point for a typed YPoint.
   */
  public Object current()
  {
    return (Object) GraphBase.wrap(_delegee.j_5(),Object.class);
  }

  public int size()
  {
    return _delegee.j_6();
  }

  public YPoint point()
  {
    return (YPoint) GraphBase.wrap(_delegee.j(),YPoint.class);
  }
}
