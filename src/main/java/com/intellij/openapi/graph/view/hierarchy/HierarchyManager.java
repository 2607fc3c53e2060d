package com.intellij.openapi.graph.view.hierarchy;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.view.Graph2D;

public interface HierarchyManager
{
  void moveToLast(Node node);

  class Statics
  {
    /**
     * The graph's group hierarchy; for a graph that keeps none, one in which all nodes are on one level, so that
     * reordering them among their siblings changes nothing.
     */
    public static HierarchyManager getInstance(Graph2D graph)
    {
      final HierarchyManager manager = graph.getHierarchyManager();
      return manager != null ? manager : node -> { };
    }
  }
}
