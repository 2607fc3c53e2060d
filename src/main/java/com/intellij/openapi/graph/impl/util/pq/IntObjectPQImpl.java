/*
 * Exposes a delegate of type o through the IntObjectPQ interface, with arbitrary object keys and
 * int priorities. Each method makes one _delegee call. Keys are passed in through GraphBase.unwrap
 * with Object.class and come back through GraphBase.wrap with Object.class. Ints and booleans go
 * through unchanged.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.IntObjectPQ;

import j.h.j.o;

public class IntObjectPQImpl extends GraphBase implements IntObjectPQ
{
  /**
   * Same object as passed to the GraphBase constructor.
   */
  private final o _delegee;

  public IntObjectPQImpl(final o delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void add(final Object obj, final int prio)
  {
    _delegee.q(GraphBase.unwrap(obj, Object.class), prio);
  }

  @Override
  public void decreasePriority(final Object key, final int prio)
  {
    _delegee.j(GraphBase.unwrap(key, Object.class), prio);
  }

  @Override
  public void increasePriority(final Object key, final int prio)
  {
    _delegee.t(GraphBase.unwrap(key, Object.class), prio);
  }

  @Override
  public void changePriority(final Object key, final int prio)
  {
    _delegee.N(GraphBase.unwrap(key, Object.class), prio);
  }

  /**
   * N() serves removeMin, while N(Object, int) serves changePriority and N_4() serves
   * getMinPriority. Same-named delegate methods are told apart only by their parameters, so the
   * argument list must be kept when editing.
   */
  @Override
  public Object removeMin()
  {
    return GraphBase.wrap(_delegee.N(), Object.class);
  }

  @Override
  public Object getMin()
  {
    return GraphBase.wrap(_delegee.j(), Object.class);
  }

  @Override
  public int getMinPriority()
  {
    return _delegee.N_4();
  }

  @Override
  public boolean contains(final Object obj)
  {
    return _delegee.j(GraphBase.unwrap(obj, Object.class));
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_4();
  }

  @Override
  public int size()
  {
    return _delegee.j_5();
  }

  @Override
  public int getPriority(final Object key)
  {
    return _delegee.j_6(GraphBase.unwrap(key, Object.class));
  }

  @Override
  public void remove(final Object key)
  {
    _delegee.j_7(GraphBase.unwrap(key, Object.class));
  }

  @Override
  public void clear()
  {
    _delegee.N_5();
  }

  @Override
  public void dispose()
  {
    _delegee.j_8();
  }
}
