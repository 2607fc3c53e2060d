/*
 * Exposes a delegate of type g through the ListIntNodePQ interface with int priorities. Besides
 * the usual operations it forwards popMinNode, popMaxNode, and incrementPriority and
 * decrementPriority, which take a node but no priority value. Every method is one _delegee call.
 * Node arguments pass through GraphBase.unwrap and a cast to w, and returned nodes through
 * GraphBase.wrap and a cast to Node.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.ListIntNodePQ;

import j.h.j.g;
import j.t.w;

public class ListIntNodePQImpl extends GraphBase implements ListIntNodePQ
{
  private final g _delegee;

  public ListIntNodePQImpl(final g delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void dispose()
  {
    _delegee.j();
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
  public int size()
  {
    return _delegee.j_7();
  }

  @Override
  public void add(final Node obj, final int prio)
  {
    _delegee.j((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public void decreasePriority(final Node obj, final int prio)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public int getPriority(final Node obj)
  {
    return _delegee.j((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public void increasePriority(final Node obj, final int prio)
  {
    _delegee.t((w) GraphBase.unwrap(obj, w.class), prio);
  }

  @Override
  public Node getMin()
  {
    return (Node) GraphBase.wrap(_delegee.N_4(), Node.class);
  }

  @Override
  public void clear()
  {
    _delegee.N();
  }

  @Override
  public void remove(final Node obj)
  {
    _delegee.j_8((w) GraphBase.unwrap(obj, w.class));
  }

  @Override
  public Node removeMin()
  {
    return (Node) GraphBase.wrap(_delegee.j_6(), Node.class);
  }

  @Override
  public Node popMinNode()
  {
    return (Node) GraphBase.wrap(_delegee.q(), Node.class);
  }

  @Override
  public Node popMaxNode()
  {
    return (Node) GraphBase.wrap(_delegee.t(), Node.class);
  }

  /**
   * N(w) serves incrementPriority, distinct from N(w, int) in decreasePriority and N() in clear.
   */
  @Override
  public void incrementPriority(final Node obj)
  {
    _delegee.N((w) GraphBase.unwrap(obj, w.class));
  }

  /**
   * t(w) serves decrementPriority, while t(w, int) serves increasePriority and t() serves
   * popMaxNode. These are three different overloads, so dropping or adding an argument calls a
   * different delegate method.
   */
  @Override
  public void decrementPriority(final Node obj)
  {
    _delegee.t((w) GraphBase.unwrap(obj, w.class));
  }
}
