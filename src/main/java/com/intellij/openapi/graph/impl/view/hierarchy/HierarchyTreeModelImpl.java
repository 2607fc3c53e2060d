/*
 * Exposes a wrapped tree model through HierarchyTreeModel by forwarding every call to one
 * delegate. Tree nodes supplied by callers go through unwrap before they reach the delegate. Nodes
 * the delegate returns, the root and children, go through wrap, so callers only handle the wrapped
 * form. Listener registration, the child comparator and the TreePath in valueForPathChanged pass
 * through unchanged.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeModel;

import j.Z.N.K;

import java.util.Comparator;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

public class HierarchyTreeModelImpl extends GraphBase implements HierarchyTreeModel
{
  private final K _delegee;

  public HierarchyTreeModelImpl(K delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * Disposal is forwarded to the delegate and this wrapper keeps its reference afterwards, so what
   * later calls do depends on the delegate.
   */
  @Override
  public void dispose()
  {
    _delegee.j();
  }

  @Override
  public void setChildComparator(Comparator c)
  {
    _delegee.j(c);
  }

  @Override
  public Comparator getChildComparator()
  {
    return _delegee.j_4();
  }

  @Override
  public void addTreeModelListener(TreeModelListener l)
  {
    _delegee.addTreeModelListener(l);
  }

  @Override
  public void removeTreeModelListener(TreeModelListener l)
  {
    _delegee.removeTreeModelListener(l);
  }

  @Override
  public Object getChild(Object parent, int index)
  {
    // The parent is unwrapped before the lookup and the child is wrapped afterwards. The index is
    // passed unchanged, so it counts positions in the delegate's own child order.
    return GraphBase.wrap(_delegee.getChild(unwrap(parent, Object.class), index), Object.class);
  }

  @Override
  public int getChildCount(Object parent)
  {
    return _delegee.getChildCount(unwrap(parent, Object.class));
  }

  @Override
  public int getIndexOfChild(Object parent, Object child)
  {
    return _delegee.getIndexOfChild(unwrap(parent, Object.class), unwrap(child, Object.class));
  }

  @Override
  public Object getRoot()
  {
    return GraphBase.wrap(_delegee.getRoot(), Object.class);
  }

  @Override
  public boolean isLeaf(Object node)
  {
    return _delegee.isLeaf(unwrap(node, Object.class));
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue)
  {
    _delegee.valueForPathChanged(path, unwrap(newValue, Object.class));
  }
}
