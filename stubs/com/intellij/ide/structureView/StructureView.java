// Stand-in for the IDE platform's structure view: a component showing a tree model.
package com.intellij.ide.structureView;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

public interface StructureView extends Disposable {
  boolean navigateToSelectedElement(boolean requestFocus);
  JComponent getComponent();
  void centerSelectedRow();
  void restoreState();
  void storeState();
  StructureViewModel getTreeModel();
}
