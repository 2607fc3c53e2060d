/*
 * Gives a DefaultTreeSelectionModel, a switch for allowing mixed selection, and dispose.
 */
package com.intellij.openapi.graph.view.hierarchy;

import javax.swing.tree.DefaultTreeSelectionModel;

public interface HierarchyTreeSelectionModel
{
  DefaultTreeSelectionModel getDefaultTreeSelectionModel();
  boolean isMixedSelectionAllowed();
  void setMixedSelectionAllowed(boolean allow);
  void dispose();
}
