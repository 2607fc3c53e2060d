/*
 * Adapts CompositeLayouter onto a j.q.g delegee with the same stage-list forwarding as
 * CompositeLayoutStageImpl. It extends GraphBase directly, so it has no core-layouter accessors.
 * Stages are unwrapped to f on prepend and append, and graphs to NU for canLayout and doLayout.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.CompositeLayouter;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.LayoutStage;

import j.q.NU;
import j.q.f;
import j.q.g;

import java.util.List;

public class CompositeLayouterImpl extends GraphBase implements CompositeLayouter {
  private final g _delegee;

  public CompositeLayouterImpl(final g delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public void prependStage(LayoutStage stage) {
    _delegee.N((f) GraphBase.unwrap(stage, f.class));

  }

  /**
   * As in CompositeLayoutStageImpl, the delegee's list is returned without passing through
   * GraphBase.wrap.
   */
  public List getLayoutStages() {
    return _delegee.j();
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
