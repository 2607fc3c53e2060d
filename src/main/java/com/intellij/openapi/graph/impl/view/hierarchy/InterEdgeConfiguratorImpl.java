/*
 * Forwards edge configuration to a wrapped configurator, converting the public Edge and Node
 * arguments through unwrap before the call.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.InterEdgeConfigurator;

import j.Z.N.q;
import j.t.c;
import j.t.w;

public class InterEdgeConfiguratorImpl extends GraphBase implements InterEdgeConfigurator
{
  private final q _delegee;

  public InterEdgeConfiguratorImpl(q delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public void configureEdge(Edge edge, boolean forward, Node fromNode, Node toNode)
  {
    // The casts need unwrap to return the delegate's own edge and node types; a result of any
    // other type fails here with a ClassCastException.
    _delegee.j((c)unwrap(edge, c.class), forward, (w)unwrap(fromNode, w.class), (w)unwrap(toNode, w.class));
  }
}
