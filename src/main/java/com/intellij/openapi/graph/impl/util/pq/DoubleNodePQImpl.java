/*
 * Forwards the DoubleNodePQ interface to a delegate of type r with double priorities, one _delegee
 * call per method. Node arguments are converted with GraphBase.unwrap and a cast to w, and
 * returned nodes with GraphBase.wrap and a cast to Node. Doubles and booleans are passed as they
 * are.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.DoubleNodePQ;

import j.h.j.r;
import j.t.w;

public class DoubleNodePQImpl extends GraphBase implements DoubleNodePQ
{
  private final r _delegee;

  public DoubleNodePQImpl(final r delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean isEmpty()
  {
    return _delegee.j_6();
  }

  @Override
  public boolean contains(final Node node)
  {
    return _delegee.j_5((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public void add(final Node node, final double prio)
  {
    _delegee.j((w) GraphBase.unwrap(node, w.class), prio);
  }

  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.N_4(), Node.class);
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_4(), Node.class);
  }

  @Override
  public void decreasePriority(final Node obj, final double prio)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void clear()
  {
    _delegee.N();
  }

  /**
   * j(w) serves getPriority; j(w, double) in add and j() in dispose are different overloads picked
   * by the arguments.
   */
  @Override
  public double getPriority(final Node obj)
  {
    return _delegee.j((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public void dispose()
  {
    _delegee.j();
  }
}
