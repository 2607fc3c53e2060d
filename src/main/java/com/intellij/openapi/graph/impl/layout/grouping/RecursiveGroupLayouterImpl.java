/*
 * Maps the RecursiveGroupLayouter interface onto a delegate of type d. Four boolean switches, an
 * inter-edge router, a data-provider key for inter edges and a group bounds calculator are
 * forwarded to it, and canLayout and doLayout pass the unwrapped graph on. Objects from the public
 * API are unwrapped before each setter and wrapped again in each getter, so stored values live
 * only on the delegate. The delegate is also given to the superclass, which works on the same
 * object.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator;
import com.intellij.openapi.graph.layout.grouping.RecursiveGroupLayouter;

import j.q.F.L;
import j.q.F.d;
import j.q.NU;
import j.q.jE;

public class RecursiveGroupLayouterImpl extends AbstractLayoutStageImpl implements RecursiveGroupLayouter {
  private final d _delegee;

  public RecursiveGroupLayouterImpl(final d delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public boolean isConsiderSketchEnabled() {
    return _delegee.t();
  }

  @Override
  public void setConsiderSketchEnabled(boolean b) {
    // The no-argument q reads the auto-assign flag, while q(boolean) sets the sketch flag, so
    // getter and setter names do not line up.
    _delegee.q(b);
  }

  @Override
  public boolean isAutoAssignPortCandidatesEnabled() {
    return _delegee.q();
  }

  @Override
  public void setAutoAssignPortCandidatesEnabled(boolean b) {
    // N(boolean) sets auto-assign, while N() is the getter for the empty-groups flag.
    _delegee.N(b);
  }

  @Override
  public boolean isReplacingPortConstraintsEnabled() {
    return _delegee.j_5();
  }

  @Override
  public void setReplacingPortConstraintsEnabled(boolean b) {
    // Replacing port constraints is read with j_5 and set with j(boolean).
    _delegee.j(b);
  }

  @Override
  public boolean isConsiderEmptyGroupsEnabled() {
    return _delegee.N();
  }

  @Override
  public void setConsiderEmptyGroupsEnabled(boolean b) {
    // t(boolean) sets the empty-groups flag, while t() reads the sketch flag.
    _delegee.t(b);
  }

  @Override
  public Layouter getInterEdgeRouter() {
    return (Layouter) GraphBase.wrap(_delegee.N_4(), Layouter.class);
  }

  @Override
  public void setInterEdgeRouter(final Layouter router) {
    // Unwrapped to jE, the same router type FixedGroupLayoutStageImpl uses for its orthogonal edge
    // router.
    _delegee.N((jE) GraphBase.unwrap(router, jE.class));
  }

  @Override
  public Object getInterEdgesDpKey() {
    return GraphBase.wrap(_delegee.j_6(), Object.class);
  }

  @Override
  public void setInterEdgesDpKey(final Object dpKey) {
    // Stored through GraphBase.unwrap and read back through GraphBase.wrap by getInterEdgesDpKey.
    _delegee.j(GraphBase.unwrap(dpKey, Object.class));
  }

  @Override
  public boolean canLayout(final LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public void doLayout(final LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  @Override
  public GroupBoundsCalculator getGroupBoundsCalculator() {
    return (GroupBoundsCalculator) GraphBase.wrap(_delegee.j_10(), GroupBoundsCalculator.class);
  }

  @Override
  public void setGroupBoundsCalculator(final GroupBoundsCalculator groupBoundsCalculator) {
    // Unwrapped to L, the same calculator type GroupNodeHiderImpl stores, and returned wrapped by
    // getGroupBoundsCalculator via j_10.
    _delegee.j((L) GraphBase.unwrap(groupBoundsCalculator, L.class));
  }
}
