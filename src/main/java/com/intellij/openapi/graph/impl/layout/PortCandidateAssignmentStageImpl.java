/*
 * Adapts a port candidate assignment stage to the public interface. It forwards layout checks and
 * runs with the graph unwrapped, and exposes one path correction switch.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.PortCandidateAssignmentStage;

import j.q.NU;
import j.q.jn;

public class PortCandidateAssignmentStageImpl extends AbstractLayoutStageImpl implements PortCandidateAssignmentStage
{
  private final jn _delegee;

  public PortCandidateAssignmentStageImpl(final jn delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph LayoutGraph)
  {
    return _delegee.canLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }

  public void doLayout(final LayoutGraph LayoutGraph)
  {
    _delegee.doLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }

  public boolean isPathCorrectionEnabled()
  {
    // Read with j_7() and written with j(boolean); both reach the delegate directly, with no copy
    // kept here.
    return _delegee.j_7();
  }

  public void setPathCorrectionEnabled(final boolean value)
  {
    _delegee.j(value);
  }
}
