package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.HitInfo;

import j.Z.bp;

/**
 * Adapter over the library's result of a hit test at a point of a view.
 */
public class HitInfoImpl extends GraphBase implements HitInfo
{
  private final bp _delegee;

  public HitInfoImpl(final bp delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * The node hit and the edge hit are read separately, and each is wrapped as its API type.
   */
  public Node getHitNode()
  {
    return (Node)GraphBase.wrap(_delegee.getHitNode(), Node.class);
  }

  public Edge getHitEdge()
  {
    return (Edge)GraphBase.wrap(_delegee.getHitEdge(), Edge.class);
  }
}
