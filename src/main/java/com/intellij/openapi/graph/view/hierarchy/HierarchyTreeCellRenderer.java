/*
 * A Swing TreeCellRenderer that also holds a root value, readable and replaceable, beside the
 * standard component method.
 */
package com.intellij.openapi.graph.view.hierarchy;

import java.awt.Component;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public interface HierarchyTreeCellRenderer extends TreeCellRenderer
{
  Object getRootValue();
  void setRootValue(Object rootValue);
  Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus);
}
