/*
 * Adapts CompositeLayoutStage onto a jh delegee, inheriting the core-layouter accessors from
 * AbstractLayoutStageImpl. It forwards prepend and append of LayoutStage objects, unwrapped to f,
 * and canLayout and doLayout on a LayoutGraph unwrapped to NU.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.CompositeLayoutStage;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutStage;

import j.q.NU;
import j.q.f;
import j.q.jh;

import java.util.List;

public class CompositeLayoutStageImpl extends AbstractLayoutStageImpl implements CompositeLayoutStage {
  private final jh _delegee;

  public CompositeLayoutStageImpl(final jh delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public void prependStage(LayoutStage stage) {
    _delegee.N((f) GraphBase.unwrap(stage, f.class));

  }

  /**
   * The list is returned as the delegee gives it; GraphBase.wrap is applied neither to the list
   * nor to its elements, unlike the stage arguments, which are unwrapped.
   */
  public List getLayoutStages() {
    return _delegee.j_5();
  }

  public void appendStage(LayoutStage stage) {
    _delegee.j((f) GraphBase.unwrap(stage, f.class));

  }

  public boolean canLayout(LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  public void doLayout(LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));

  }
}
