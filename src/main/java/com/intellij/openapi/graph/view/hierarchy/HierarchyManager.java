package com.intellij.openapi.graph.view.hierarchy;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.view.Graph2D;

public interface HierarchyManager
{
  void moveToLast(Node node);

  /**
   * Puts the node into the group node, or at the top level for null.
   */
  void setParentNode(Node node, Node parent);

  /**
   * Keeps no state; the lookup just asks the graph, so each graph answers with its own manager.
   */
  class Statics
  {
    /**
     * The graph's group hierarchy.
     */
    public static HierarchyManager getInstance(Graph2D graph)
    {
      return graph.getHierarchyManager();
    }
  }
}
