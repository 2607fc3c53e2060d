/*
 * Passes icon, auto-bounds and inner-graph display settings from an API group node realizer to the
 * library handle it wraps; the same handle also goes up to GenericNodeRealizerImpl, so generic
 * calls and these group calls act on one object.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.impl.view.GenericNodeRealizerImpl;
import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;

import j.Z.N.GroupNodeRealizerHandle;

import javax.swing.Icon;

/**
 * Adapter over the library's group node realizer.
 */
public class GroupNodeRealizerImpl extends GenericNodeRealizerImpl implements GroupNodeRealizer
{
  /**
   * Kept with its specific type so that the group-only setters can be called without casts.
   */
  private final GroupNodeRealizerHandle _delegee;

  public GroupNodeRealizerImpl(final GroupNodeRealizerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void setOpenGroupIcon(final Icon icon)
  {
    _delegee.setOpenGroupIcon(icon);
  }

  public void setClosedGroupIcon(final Icon icon)
  {
    _delegee.setClosedGroupIcon(icon);
  }

  public void setAutoBoundsEnabled(final boolean enabled)
  {
    _delegee.setAutoBoundsEnabled(enabled);
  }

  public void setInnerGraphDisplayEnabled(final boolean enabled)
  {
    _delegee.setInnerGraphDisplayEnabled(enabled);
  }
}
