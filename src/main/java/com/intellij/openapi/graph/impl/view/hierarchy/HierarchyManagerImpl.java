/*
 * Forwards node ordering and parent changes from the API hierarchy manager to the library handle,
 * converting API nodes to NodeHandle on the way.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import graphlib.base.NodeHandle;
import j.Z.N.HierarchyManagerHandle;

/**
 * Adapter over the library's hierarchy manager.
 */
public class HierarchyManagerImpl extends GraphBase implements HierarchyManager
{
  private final HierarchyManagerHandle _delegee;

  public HierarchyManagerImpl(final HierarchyManagerHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void moveToLast(final Node node)
  {
    _delegee.moveToLast((NodeHandle)GraphBase.unwrap(node, NodeHandle.class));
  }

  /**
   * Node and parent are unwrapped separately and passed in the same order, child first and parent
   * second.
   */
  public void setParentNode(final Node node, final Node parent)
  {
    _delegee.setParentNode((NodeHandle)GraphBase.unwrap(node, NodeHandle.class), (NodeHandle)GraphBase.unwrap(parent, NodeHandle.class));
  }
}
