/*
 * Each accessor asks the delegee for an endpoint or for the owning graph, hands the result to
 * GraphBase.wrap together with the wanted interface, and casts the returned object.
 */
package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;

import graphlib.base.EdgeHandle;

/**
 * Adapter over an edge delegee of type EdgeHandle; two adapters of one edge are equal.
 */
public class EdgeImpl extends GraphBase implements Edge
{
  /**
   * The handle is kept next to the copy given to GraphBase so the accessors can call handle
   * methods without a cast.
   */
  private final EdgeHandle _delegee;

  public EdgeImpl(final EdgeHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public Node source()
  {
    return (Node)GraphBase.wrap(_delegee.source(), Node.class);
  }

  public Node target()
  {
    return (Node)GraphBase.wrap(_delegee.target(), Node.class);
  }

  public Graph getGraph()
  {
    return (Graph)GraphBase.wrap(_delegee.getGraph(), Graph.class);
  }
}
