package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.view.Overview;

import j.Z.OverviewHandle;

/**
 * Adapter over the library's overview, a view like any other.
 */
public class OverviewImpl extends Graph2DViewImpl implements Overview
{
  /**
   * Passed on unchanged, so everything inherited from the view adapter works on the overview as
   * well.
   */
  public OverviewImpl(final OverviewHandle delegee)
  {
    super(delegee);
  }
}
