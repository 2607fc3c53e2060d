package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;

import j.t.w;

/**
 * Adapter over a node delegee of type w; two adapters of one node are equal, so nodes serve as map keys.
 */
public class NodeImpl extends GraphBase implements Node
{
  private final w _delegee;

  public NodeImpl(final w delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * The owning graph comes back through GraphBase.wrap, cast to Graph.
   */
  public Graph getGraph()
  {
    return (Graph)GraphBase.wrap(_delegee.getGraph(), Graph.class);
  }
}
