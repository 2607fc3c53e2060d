/*
 * A Swing TreeModel with a dispose method and a readable, replaceable child comparator. The
 * remaining methods restate TreeModel, through which a JTree reads the root, children, indices and
 * leaves, reports edits and registers listeners.
 */
package com.intellij.openapi.graph.view.hierarchy;

import java.util.Comparator;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public interface HierarchyTreeModel extends TreeModel
{
  void dispose();
  void setChildComparator(Comparator c);
  Comparator getChildComparator();
  void addTreeModelListener(TreeModelListener l);
  void removeTreeModelListener(TreeModelListener l);
  Object getChild(Object parent, int index);
  int getChildCount(Object parent);
  int getIndexOfChild(Object parent, Object child);
  Object getRoot();
  boolean isLeaf(Object node);
  void valueForPathChanged(TreePath path, Object newValue);
}
