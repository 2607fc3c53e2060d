/*
 * Exposes a delegate of type F through the BHeapNodePQ interface, where priorities are arbitrary
 * objects. Each method makes one call on _delegee. Before the call, Node arguments are unwrapped
 * to w and priority objects are unwrapped with Object.class through GraphBase.unwrap. Returned
 * nodes and returned priorities go back through GraphBase.wrap, so callers and the delegate each
 * see their own form of both keys and priorities.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapNodePQ;

import j.h.j.F;
import j.t.w;

public class BHeapNodePQImpl extends GraphBase implements BHeapNodePQ
{
  private final F _delegee;

  public BHeapNodePQImpl(final F delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * Both the node and the priority are unwrapped, so the priority handed to the delegate is the
   * unwrapped form. getPriority and getMinPriority wrap priorities again on the way out.
   */
  @Override
  public void add(final Node node, final Object prio)
  {
    _delegee.N((w) GraphBase.unwrap(node, w.class), GraphBase.unwrap(prio, Object.class));
  }

  @Override
  public void decreasePriority(final Node key, final Object prio)
  {
    _delegee.j((w) GraphBase.unwrap(key, w.class), GraphBase.unwrap(prio, Object.class));
  }

  @Override
  public void increasePriority(final Node key, final Object prio)
  {
    _delegee.t((w) GraphBase.unwrap(key, w.class), GraphBase.unwrap(prio, Object.class));
  }

  @Override
  public void changePriority(final Node key, final Object prio)
  {
    _delegee.q((w) GraphBase.unwrap(key, w.class), GraphBase.unwrap(prio, Object.class));
  }

  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_4(), Node.class);
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.N(), Node.class);
  }

  @Override
  public Object getMinPriority()
  {
    return GraphBase.wrap(_delegee.j_8(), Object.class);
  }

  @Override
  public void remove(final Node key)
  {
    _delegee.j_9((w) GraphBase.unwrap(key, w.class));
  }

  @Override
  public void clear()
  {
    _delegee.j_5();
  }

  @Override
  public boolean contains(final Node node)
  {
    return _delegee.j_6((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_7();
  }

  @Override
  public int size()
  {
    return _delegee.j();
  }

  @Override
  public Object getPriority(final Node key)
  {
    return GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(key, w.class)), Object.class);
  }
}
