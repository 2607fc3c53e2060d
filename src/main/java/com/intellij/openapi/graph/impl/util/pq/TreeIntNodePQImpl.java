/*
 * Forwards the TreeIntNodePQ interface to a delegate of type Z with int priorities, one _delegee
 * call per method. Node arguments are unwrapped through GraphBase.unwrap and cast to w, and
 * returned nodes are wrapped through GraphBase.wrap and cast to Node. Ints and booleans are passed
 * directly.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.TreeIntNodePQ;

import j.h.j.Z;
import j.t.w;

public class TreeIntNodePQImpl extends GraphBase implements TreeIntNodePQ
{
  /**
   * Same object as passed to GraphBase, kept under type Z.
   */
  private final Z _delegee;

  public TreeIntNodePQImpl(final Z delegee)
  {
    super(delegee);
    this._delegee = delegee;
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
  public void remove(final Node key)
  {
    _delegee.j_7((w) GraphBase.unwrap(key, w.class));
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.N_4(), Node.class);
  }

  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_6(), Node.class);
  }

  @Override
  public void decreasePriority(final Node obj, final int prio)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void clear()
  {
    _delegee.N();
  }

  /**
   * j(w) serves getPriority and j(w, int) serves add; both differ from the argument-free j() used
   * by dispose.
   */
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
