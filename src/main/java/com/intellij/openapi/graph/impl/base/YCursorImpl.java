/*
 * Each cursor operation forwards to exactly one delegee method. Only current() post-processes its
 * result, by passing the delegee's element through GraphBase.wrap with Object.class.
 * EdgeCursorImpl and NodeCursorImpl extend this class and hand it their own delegee, then add
 * typed accessors over it.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.YCursorHandle;

/**
 * Cursor adapter over a delegee of type YCursorHandle; movement calls change the delegee's position.
 */
public class YCursorImpl extends GraphBase implements YCursor
{
  private final YCursorHandle _delegee;

  public YCursorImpl(final YCursorHandle delegee)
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

  public Object current()
  {
    return GraphBase.wrap(_delegee.j_5(), Object.class);
  }

  public int size()
  {
    return _delegee.j_6();
  }
}
