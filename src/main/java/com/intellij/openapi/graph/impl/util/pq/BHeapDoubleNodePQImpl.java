/*
 * Exposes a delegate of type q through the BHeapDoubleNodePQ interface with double priorities.
 * Every method forwards to one _delegee call. Node arguments are unwrapped to w via
 * GraphBase.unwrap, and returned nodes are wrapped via GraphBase.wrap before the cast to Node.
 * Doubles, ints and booleans cross without conversion.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapDoubleNodePQ;

import j.h.j.q;
import j.t.w;

public class BHeapDoubleNodePQImpl extends GraphBase implements BHeapDoubleNodePQ
{
  /**
   * Same object as the one given to GraphBase, kept under type q for the forwarding calls.
   */
  private final q _delegee;

  public BHeapDoubleNodePQImpl(final q delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void add(final Node node, final double prio)
  {
    _delegee.j((w) GraphBase.unwrap(node, w.class), prio);
  }

  @Override
  public void decreasePriority(final Node key, final double prio)
  {
    _delegee.N((w) GraphBase.unwrap(key, w.class), prio);
  }

  @Override
  public void increasePriority(final Node key, final double prio)
  {
    _delegee.q((w) GraphBase.unwrap(key, w.class), prio);
  }

  @Override
  public void changePriority(final Node key, final double prio)
  {
    _delegee.t((w) GraphBase.unwrap(key, w.class), prio);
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
  public double getMinPriority()
  {
    return _delegee.j_7();
  }

  @Override
  public boolean contains(final Node node)
  {
    return _delegee.j_5((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_6();
  }

  @Override
  public int size()
  {
    return _delegee.j_8();
  }

  /**
   * j(w) serves getPriority, while j(w, double) in add and j() in dispose are other overloads;
   * editing the argument list silently switches the delegate method called.
   */
  @Override
  public double getPriority(final Node key)
  {
    return _delegee.j((w) GraphBase.unwrap(key, w.class));
  }

  @Override
  public void remove(final Node key)
  {
    _delegee.j_9((w) GraphBase.unwrap(key, w.class));
  }

  @Override
  public void clear()
  {
    _delegee.N();
  }

  @Override
  public void dispose()
  {
    _delegee.j();
  }
}
