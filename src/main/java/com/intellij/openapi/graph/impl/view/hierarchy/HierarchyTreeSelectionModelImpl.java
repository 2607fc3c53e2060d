/*
 * Wraps a selection model for HierarchyTreeSelectionModel and forwards the mixed-selection flag
 * and disposal to the delegate.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeSelectionModel;

import j.Z.N.V;

import javax.swing.tree.DefaultTreeSelectionModel;

public class HierarchyTreeSelectionModelImpl extends GraphBase implements HierarchyTreeSelectionModel
{
  private final V _delegee;

  public HierarchyTreeSelectionModelImpl(V delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public DefaultTreeSelectionModel getDefaultTreeSelectionModel()
  {
    // Returns the delegate itself rather than a copy, so selection changes made through it act on
    // the same instance this wrapper forwards to.
    return _delegee;
  }

  @Override
  public boolean isMixedSelectionAllowed()
  {
    return _delegee.j();
  }

  @Override
  public void setMixedSelectionAllowed(boolean allow)
  {
    _delegee.j(allow);
  }

  @Override
  public void dispose()
  {
    _delegee.j_4();
  }
}
