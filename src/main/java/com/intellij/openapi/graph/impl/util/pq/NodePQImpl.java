/*
 * Exposes a delegate of type j_2 through the NodePQ interface, where priorities are arbitrary
 * objects, with one _delegee call per method. Nodes are unwrapped to w and priority objects are
 * unwrapped with Object.class via GraphBase.unwrap. Returned nodes and priorities are rewrapped
 * via GraphBase.wrap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.NodePQ;

import j.h.j.j_2;
import j.t.w;

public class NodePQImpl extends GraphBase implements NodePQ
{
  private final j_2 _delegee;

  public NodePQImpl(final j_2 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void add(final Node obj, final Object prio)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class), GraphBase.unwrap(prio, Object.class));
  }

  @Override
  public void decreasePriority(final Node obj, final Object prio)
  {
    _delegee.j((w) GraphBase.unwrap(obj, w.class), GraphBase.unwrap(prio, Object.class));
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
  public void clear()
  {
    _delegee.j_5();
  }

  @Override
  public boolean contains(final Node obj)
  {
    return _delegee.j_6((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public Object getPriority(final Node obj)
  {
    return GraphBase.wrap(_delegee.j((w) GraphBase.unwrap(obj, w.class)), Object.class);
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_7();
  }

  /**
   * j() serves size, separate from j(w) in getPriority and j(w, Object) in decreasePriority, so
   * the arguments decide which delegate method runs.
   */
  @Override
  public int size()
  {
    return _delegee.j();
  }
}
