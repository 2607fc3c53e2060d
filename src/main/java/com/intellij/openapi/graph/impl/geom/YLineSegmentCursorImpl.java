/*
 * Exposes a cursor over line segments backed by a G instance. toFirst or toLast positions it, next
 * and prev move it, and ok tells whether it currently points at an element. current and
 * lineSegment read that element.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.LineSegment;
import com.intellij.openapi.graph.geom.YLineSegmentCursor;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.G;

public class YLineSegmentCursorImpl extends GraphBase implements YLineSegmentCursor
{
  private final G _delegee;

  public YLineSegmentCursorImpl(final G delegee)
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
   * The element is wrapped with Object as the target, so callers must cast it. lineSegment returns
   * the same position already typed as a LineSegment.
   */
  public Object current()
  {
    return (Object) GraphBase.wrap(_delegee.j_5(),Object.class);
  }

  public int size()
  {
    return _delegee.j_6();
  }

  public LineSegment lineSegment()
  {
    return (LineSegment) GraphBase.wrap(_delegee.j_4(),LineSegment.class);
  }
}
