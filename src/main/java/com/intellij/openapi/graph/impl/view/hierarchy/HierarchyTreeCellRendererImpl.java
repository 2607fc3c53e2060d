/*
 * Adapts a wrapped tree-cell renderer to the public HierarchyTreeCellRenderer interface. Every
 * call goes to one delegate: arguments pass through unwrap on the way in, and results pass through
 * wrap on the way out.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeCellRenderer;

import j.Z.N.Y;

import java.awt.Component;

import javax.swing.JTree;

public class HierarchyTreeCellRendererImpl extends GraphBase implements HierarchyTreeCellRenderer
{
  /**
   * This is the same object handed to the GraphBase constructor, kept here with its own type so
   * that its methods can be called directly.
   */
  private final Y _delegee;

  public HierarchyTreeCellRendererImpl(Y delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public Object getRootValue()
  {
    return GraphBase.wrap(_delegee.j(), Object.class);
  }

  @Override
  public void setRootValue(Object rootValue)
  {
    _delegee.j(unwrap(rootValue, Object.class));
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    return _delegee.getTreeCellRendererComponent(tree, unwrap(value, Object.class), sel, expanded, leaf, row, hasFocus);
  }
}
