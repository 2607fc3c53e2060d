/*
 * Adapts BendConverter onto an N1 delegee. Layout calls unwrap the LayoutGraph to NU, the
 * core-layouter accessors unwrap and wrap Layouter objects, and the three adopt flags pass
 * straight through. It extends GraphBase directly rather than AbstractLayoutStageImpl, so it
 * repeats the core-layouter accessors itself. Whether doLayout needs a prior canLayout check is
 * decided by the delegee.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.BendConverter;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

import j.q.N1;
import j.q.NU;
import j.q.jE;

public class BendConverterImpl extends GraphBase implements BendConverter {
  private final N1 _delegee;

  public BendConverterImpl(final N1 delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public boolean canLayout(LayoutGraph graph) {
    return _delegee.canLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  public void doLayout(LayoutGraph graph) {
    _delegee.doLayout((NU) GraphBase.unwrap(graph, NU.class));
  }

  public Layouter getCoreLayouter() {
    return (Layouter) GraphBase.wrap(_delegee.j(), Layouter.class);
  }

  public void setCoreLayouter(Layouter coreLayouter) {
    _delegee.j((jE) GraphBase.unwrap(coreLayouter, jE.class));
  }

  public boolean isAdoptEdgeGroupsEnabled() {
    return _delegee.t();
  }

  public void setAdoptEdgeGroupsEnabled(boolean enabled) {
    _delegee.N(enabled);
  }

  public boolean isAdoptPortConstraintsEnabled() {
    return _delegee.j_4();
  }

  public void setAdoptPortConstraintsEnabled(boolean enabled) {
    _delegee.j(enabled);
  }

  public boolean isAdoptSelectionEnabled() {
    return _delegee.N();
  }

  public void setAdoptSelectionEnabled(boolean enabled) {
    _delegee.t(enabled);
  }

  public Object getSelectedEdgesDpKey() {
    // Uses Object.class as the conversion target in both directions, so a key of any object type
    // can be stored.
    return GraphBase.wrap(_delegee.j_5(), Object.class);
  }

  public void setSelectedEdgesDpKey(Object key) {
    _delegee.j(GraphBase.unwrap(key, Object.class));
  }
}
