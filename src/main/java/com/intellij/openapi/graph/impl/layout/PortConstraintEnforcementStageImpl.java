/*
 * Adapts a port constraint enforcement stage, forwarding layout checks and runs with the graph
 * unwrapped.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.PortConstraintEnforcementStage;

import j.q.NU;
import j.q.jD;

public class PortConstraintEnforcementStageImpl extends AbstractLayoutStageImpl implements PortConstraintEnforcementStage
{
  private final jD _delegee;

  public PortConstraintEnforcementStageImpl(final jD delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph LayoutGraph)
  {
    // The graph is unwrapped before the check, as in doLayout.
    return _delegee.canLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }

  public void doLayout(final LayoutGraph LayoutGraph)
  {
    _delegee.doLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }
}
