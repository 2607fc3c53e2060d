/*
 * Adapts CanonicMultiStageLayouter onto an N5 delegee. It forwards stage-list edits, the getters
 * and setters for each stage slot, the enabled flag of each slot, the layout orientation and the
 * layout entry points. Every LayoutStage argument is unwrapped to f and every returned stage or
 * GraphLayout is wrapped back, so callers only see API types. Each slot's stage and its enabled
 * flag go through separate delegee methods; neither setter calls the other here. The class is
 * abstract, so subclasses supply the concrete layouter.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.GraphInterface;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.CanonicMultiStageLayouter;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutStage;

import j.q.N5;
import j.q.NU;
import j.q.f;
import j.q.jj;
import j.t.R;

public abstract class CanonicMultiStageLayouterImpl extends GraphBase implements CanonicMultiStageLayouter {
  private final N5 _delegee;

  public CanonicMultiStageLayouterImpl(final N5 delegee) {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * prependStage, appendStage and removeStage each unwrap the stage to f and hand it to a distinct
   * delegee method.
   */
  public void prependStage(LayoutStage stage) {
    _delegee.Z((f) GraphBase.unwrap(stage, f.class));
  }

  public void appendStage(LayoutStage stage) {
    _delegee.B((f) GraphBase.unwrap(stage, f.class));
  }

  public void removeStage(LayoutStage stage) {
    _delegee.P((f) GraphBase.unwrap(stage, f.class));
  }

  public LayoutStage getLabelLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.q(), LayoutStage.class);
  }

  public void setLabelLayouter(LayoutStage labelLayouter) {
    _delegee.b((f) GraphBase.unwrap(labelLayouter, f.class));
  }

  public LayoutStage getSelfLoopLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.N(), LayoutStage.class);
  }

  public void setSelfLoopLayouter(LayoutStage selfLoopLayouter) {
    _delegee.n((f) GraphBase.unwrap(selfLoopLayouter, f.class));
  }

  public LayoutStage getParallelEdgeLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.j_6(), LayoutStage.class);
  }

  public void setParallelEdgeLayouter(LayoutStage parallelEdgeLayouter) {
    _delegee.j((f) GraphBase.unwrap(parallelEdgeLayouter, f.class));
  }

  public LayoutStage getComponentLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.h(), LayoutStage.class);
  }

  public void setComponentLayouter(LayoutStage componentLayouter) {
    _delegee.q((f) GraphBase.unwrap(componentLayouter, f.class));
  }

  public LayoutStage getSubgraphLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.n(), LayoutStage.class);
  }

  public void setSubgraphLayouter(LayoutStage subgraphLayouter) {
    _delegee.h((f) GraphBase.unwrap(subgraphLayouter, f.class));
  }

  public LayoutStage getGroupNodeHider() {
    return (LayoutStage) GraphBase.wrap(_delegee.t(), LayoutStage.class);
  }

  public void setGroupNodeHider(LayoutStage groupNodeHider) {
    _delegee.N((f) GraphBase.unwrap(groupNodeHider, f.class));
  }

  public LayoutStage getOrientationLayouter() {
    return (LayoutStage) GraphBase.wrap(_delegee.b(), LayoutStage.class);
  }

  public void setOrientationLayouter(LayoutStage orientationLayouter) {
    _delegee.t((f) GraphBase.unwrap(orientationLayouter, f.class));
  }

  /**
   * Delegee methods are overloaded by parameter type: t(boolean) here is not t(f) used by
   * setOrientationLayouter, and the other set...Enabled methods likewise differ from the
   * same-named stage setters only by argument type.
   */
  public void setOrientationLayouterEnabled(boolean enable) {
    _delegee.t(enable);
  }

  /**
   * The byte is passed and returned unchanged with no range check here. Java does not narrow int
   * constants in method calls, so callers must write setLayoutOrientation((byte) 1), not
   * setLayoutOrientation(1).
   */
  public void setLayoutOrientation(byte orientation) {
    _delegee.j(orientation);
  }

  public byte getLayoutOrientation() {
    return _delegee.j_7();
  }

  public boolean isOrientationLayouterEnabled() {
    return _delegee.n_3();
  }

  public void setSelfLoopLayouterEnabled(boolean enable) {
    _delegee.h(enable);
  }

  public boolean isSelfLoopLayouterEnabled() {
    return _delegee.q_3();
  }

  public void setLabelLayouterEnabled(boolean enable) {
    _delegee.N(enable);
  }

  public boolean isLabelLayouterEnabled() {
    return _delegee.j_8();
  }

  public boolean isGroupNodeHidingEnabled() {
    return _delegee.t_3();
  }

  public void setGroupNodeHidingEnabled(boolean enable) {
    _delegee.n(enable);
  }

  public void setComponentLayouterEnabled(boolean enable) {
    _delegee.q(enable);
  }

  public boolean isComponentLayouterEnabled() {
    return _delegee.h_3();
  }

  public void setParallelEdgeLayouterEnabled(boolean enable) {
    _delegee.j(enable);
  }

  public boolean isParallelEdgeLayouterEnabled() {
    return _delegee.N_4();
  }

  public void setSubgraphLayouterEnabled(boolean enable) {
    _delegee.b(enable);
  }

  public boolean isSubgraphLayouterEnabled() {
    return _delegee.b_3();
  }

  /**
   * A single delegee call; nothing here changes the stage slots or flags, so whatever this
   * switches off is done by the delegee, and the getters above read the outcome.
   */
  public void enableOnlyCore() {
    _delegee.j_9();

  }

  public void doLayout(LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  /**
   * The GraphInterface form unwraps the graph to R and the layout to jj and calls the delegee's N.
   * calcLayout below uses the same two conversions but calls j_10 and wraps its GraphLayout
   * result.
   */
  public void doLayout(GraphInterface graph, GraphLayout layout) {
    _delegee.N((R) GraphBase.unwrap(graph, R.class), (jj) GraphBase.unwrap(layout, jj.class));
  }

  public GraphLayout calcLayout(LayoutGraph graph) {
    return (GraphLayout) GraphBase.wrap(_delegee.j((NU) GraphBase.unwrap(graph, NU.class)), GraphLayout.class);
  }

  public GraphLayout calcLayout(GraphInterface graph, GraphLayout layout) {
    return (GraphLayout) GraphBase.wrap(_delegee.j_10((R) GraphBase.unwrap(graph, R.class), (jj) GraphBase.unwrap(layout, jj.class)), GraphLayout.class);
  }

  public boolean canLayout(LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }
}
