/*
 * Exposes a delegate of type s through the ArrayIntNodePQ interface, with one _delegee call per
 * method. Node arguments pass through GraphBase.unwrap with w.class and a cast to w. Returned
 * nodes pass through GraphBase.wrap with Node.class and a cast to Node. Int priorities and boolean
 * results are handed over as they are.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.ArrayIntNodePQ;

import j.h.j.s;
import j.t.w;

public class ArrayIntNodePQImpl extends GraphBase implements ArrayIntNodePQ
{
  /**
   * Holds the same object given to the GraphBase constructor, kept under its concrete type so the
   * forwarding calls can reach its methods.
   */
  private final s _delegee;

  public ArrayIntNodePQImpl(final s delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * N() here and N(w, int) in decreasePriority are separate delegate overloads, chosen only by the
   * argument list.
   */
  @Override
  public void clear()
  {
    _delegee.N();
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_4();
  }

  @Override
  public boolean contains(final Node obj)
  {
    return _delegee.j_5((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public void add(final Node obj, final int prio)
  {
    _delegee.j((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void remove(final Node obj)
  {
    _delegee.j_7((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.N_4(), Node.class);
  }

  @Override
  public void decreasePriority(final Node obj, final int prio)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void increasePriority(final Node obj, final int prio)
  {
    _delegee.q((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void changePriority(final Node obj, final int prio)
  {
    _delegee.t((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_6(), Node.class);
  }

  @Override
  public int getPriority(final Node obj)
  {
    return _delegee.j((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public void dispose()
  {
    _delegee.j();
  }
}
