/*
 * Exposes a delegate of type E through the DoubleObjectPQ interface, where keys are arbitrary
 * objects and priorities are doubles. Each method makes one call on _delegee. Keys go in through
 * GraphBase.unwrap with Object.class and come back through GraphBase.wrap with Object.class, with
 * no cast since both sides use Object. Doubles, ints and booleans pass unchanged.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.DoubleObjectPQ;

import j.h.j.E;

public class DoubleObjectPQImpl extends GraphBase implements DoubleObjectPQ
{
  private final E _delegee;

  public DoubleObjectPQImpl(final E delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void add(final Object obj, final double prio)
  {
    _delegee.q(GraphBase.unwrap(obj, Object.class), prio);
  }

  @Override
  public void decreasePriority(final Object key, final double prio)
  {
    _delegee.j(GraphBase.unwrap(key, Object.class), prio);
  }

  @Override
  public void increasePriority(final Object key, final double prio)
  {
    _delegee.t(GraphBase.unwrap(key, Object.class), prio);
  }

  @Override
  public void changePriority(final Object key, final double prio)
  {
    _delegee.N(GraphBase.unwrap(key, Object.class), prio);
  }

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
  public double getMinPriority()
  {
    return _delegee.j_4();
  }

  /**
   * j(Object) serves contains here, whereas j() serves getMin and j(Object, double) serves
   * decreasePriority; the argument list alone decides which delegate method runs.
   */
  @Override
  public boolean contains(final Object obj)
  {
    return _delegee.j(GraphBase.unwrap(obj, Object.class));
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_5();
  }

  @Override
  public int size()
  {
    return _delegee.j_6();
  }

  @Override
  public double getPriority(final Object key)
  {
    return _delegee.j_7(GraphBase.unwrap(key, Object.class));
  }

  @Override
  public void remove(final Object key)
  {
    _delegee.j_8(GraphBase.unwrap(key, Object.class));
  }

  @Override
  public void clear()
  {
    _delegee.N_4();
  }

  @Override
  public void dispose()
  {
    _delegee.j_9();
  }
}
