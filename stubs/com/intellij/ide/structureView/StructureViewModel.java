// Stand-in for the IDE platform's tree model behind a structure view.
package com.intellij.ide.structureView;

import com.intellij.ide.util.treeView.smartTree.Filter;
import com.intellij.ide.util.treeView.smartTree.Grouper;
import com.intellij.ide.util.treeView.smartTree.Sorter;
import com.intellij.openapi.Disposable;

public interface StructureViewModel extends Disposable {
  Object getCurrentEditorElement();
  void addEditorPositionListener(FileEditorPositionListener listener);
  void removeEditorPositionListener(FileEditorPositionListener listener);
  void addModelListener(ModelListener modelListener);
  void removeModelListener(ModelListener modelListener);
  StructureViewTreeElement getRoot();
  boolean shouldEnterElement(Object element);
  Grouper[] getGroupers();
  Sorter[] getSorters();
  Filter[] getFilters();
}
