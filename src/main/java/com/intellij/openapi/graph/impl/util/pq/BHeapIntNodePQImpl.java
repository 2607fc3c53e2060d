/*
 * Wraps a delegate of type u behind the BHeapIntNodePQ interface with int priorities. Each method
 * is one call on _delegee. Node arguments go through GraphBase.unwrap and a cast to w, and
 * returned nodes through GraphBase.wrap and a cast to Node. Ints and booleans are passed straight
 * through.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapIntNodePQ;

import j.h.j.u;
import j.t.w;

public class BHeapIntNodePQImpl extends GraphBase implements BHeapIntNodePQ
{
  /**
   * Typed reference to the object also handed to the GraphBase constructor.
   */
  private final u _delegee;

  public BHeapIntNodePQImpl(final u delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void add(final Node node, final int prio)
  {
    _delegee.j((w) GraphBase.unwrap(node, w.class), prio);
  }

  @Override
  public void decreasePriority(final Node key, final int prio)
  {
    _delegee.N((w) GraphBase.unwrap(key, w.class), prio);
  }

  @Override
  public void increasePriority(final Node key, final int prio)
  {
    _delegee.q((w) GraphBase.unwrap(key, w.class), prio);
  }

  @Override
  public void changePriority(final Node key, final int prio)
  {
    _delegee.t((w) GraphBase.unwrap(key, w.class), prio);
  }

  /**
   * The delegate method for each operation differs between these wrappers. Here removeMin uses j_6
   * and getMin uses N_4, while BHeapDoubleNodePQImpl uses N_4 and j_4, so mappings must not be
   * copied from one wrapper to another.
   */
  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_6(), Node.class);
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.N_4(), Node.class);
  }

  @Override
  public int getMinPriority()
  {
    return _delegee.N_5();
  }

  @Override
  public boolean contains(final Node node)
  {
    return _delegee.j_5((w) GraphBase.unwrap(node, w.class));
  }

  @Override
  public boolean isEmpty()
  {
    return _delegee.j_4();
  }

  @Override
  public int size()
  {
    return _delegee.j_7();
  }

  @Override
  public int getPriority(final Node key)
  {
    return _delegee.j((w) GraphBase.unwrap(key, w.class));
  }

  @Override
  public void remove(final Node key)
  {
    _delegee.j_8((w) GraphBase.unwrap(key, w.class));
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
