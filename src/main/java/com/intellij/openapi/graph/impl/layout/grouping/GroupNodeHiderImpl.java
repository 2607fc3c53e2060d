/*
 * Exposes the GroupNodeHider API over a delegate of type B, translating each argument with
 * GraphBase.unwrap and each returned object with GraphBase.wrap. Hiding and unhiding are separate
 * calls on a graph, forwarded to different delegate methods, N and t. Any state between those two
 * calls is kept by the delegate, since this class holds only the delegate reference. The bounds
 * calculator is also stored on the delegate, so the getter returns a wrapper of whatever the
 * delegate currently holds.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator;
import com.intellij.openapi.graph.layout.grouping.GroupNodeHider;

import j.q.F.B;
import j.q.F.L;
import j.q.NU;

public class GroupNodeHiderImpl extends AbstractLayoutStageImpl implements GroupNodeHider {
  private final B _delegee;

  public GroupNodeHiderImpl(final B delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean isHidingEmptyGroupNodes() {
    return _delegee.j_5();
  }

  @Override
  public void setHidingEmptyGroupNodes(boolean b) {
    _delegee.N(b);
  }

  @Override
  public void hideGroupNodes(final LayoutGraph graph) {
    // Forwards the unwrapped graph to the delegate's N; the opposite call, unhideGroupNodes, goes
    // to t.
    _delegee.N((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public void unhideGroupNodes(final LayoutGraph graph) {
    _delegee.t((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public void setGroupBoundsCalculator(final GroupBoundsCalculator groupBoundsCalculator) {
    // The calculator is unwrapped to L, the same type RecursiveGroupLayouterImpl uses for its
    // calculator.
    _delegee.j((L) GraphBase.unwrap(groupBoundsCalculator, L.class));
  }

  @Override
  public GroupBoundsCalculator getGroupBoundsCalculator() {
    // The result is the delegate's calculator passed through GraphBase.wrap, not a value kept by
    // this class.
    return (GroupBoundsCalculator) GraphBase.wrap(_delegee.j_7(), GroupBoundsCalculator.class);
  }

  @Override
  public boolean canLayout(final LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public void doLayout(final LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }
}
