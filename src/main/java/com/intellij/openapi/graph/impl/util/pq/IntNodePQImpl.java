/*
 * Forwards the IntNodePQ interface to a delegate of type n with int priorities, one _delegee call
 * per method. Node arguments pass through GraphBase.unwrap and a cast to w, and returned nodes
 * through GraphBase.wrap and a cast to Node. Ints and booleans cross untouched.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.IntNodePQ;

import j.h.j.n;
import j.t.w;

public class IntNodePQImpl extends GraphBase implements IntNodePQ
{
  /**
   * The object also given to GraphBase, kept under type n so its methods can be called directly.
   */
  private final n _delegee;

  public IntNodePQImpl(final n delegee)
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
  public boolean contains(final Node node)
  {
    return _delegee.j_5((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public void add(final Node node, final int i)
  {
    _delegee.j((w) GraphBase.unwrap(node, w.class), i);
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
