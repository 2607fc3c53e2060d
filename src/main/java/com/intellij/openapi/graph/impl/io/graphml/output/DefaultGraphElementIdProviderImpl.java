/*
 * Answers ID requests for graphs, nodes, edges and ports by forwarding to a delegee. Each method
 * unwraps the element and the write context with GraphBase.unwrap and returns the delegee's string
 * directly, with no wrapping. All four call an overloaded method named j, and the casts decide at
 * compile time which overload runs.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Port;
import com.intellij.openapi.graph.io.graphml.output.DefaultGraphElementIdProvider;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;

import j.n.j.N.N_2;
import j.n.j.N.a;
import j.n.j.j7;
import j.t.U;
import j.t.c;
import j.t.w;

public class DefaultGraphElementIdProviderImpl extends GraphBase implements DefaultGraphElementIdProvider
{
  private final N_2 _delegee;

  public DefaultGraphElementIdProviderImpl(final N_2 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public String getGraphId(final Graph _graph, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The write context is always unwrapped to a; only the element's target type differs between
    // the four methods.
    return _delegee.j((U) GraphBase.unwrap(_graph, U.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getNodeId(final Node _node, final GraphMLWriteContext _graphMLWriteContext)
  {
    return _delegee.j((w) GraphBase.unwrap(_node, w.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getEdgeId(final Edge _edge, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The edge is cast to c rather than w. That cast alone separates this call from getNodeId's
    // call.
    return _delegee.j((c) GraphBase.unwrap(_edge, c.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getPortId(final Port _port, final Node _parentNode, final GraphMLWriteContext _graphMLWriteContext)
  {
    // This is the only three-argument call. The parent node is unwrapped from its own argument
    // rather than taken from the port.
    return _delegee.j((j7) GraphBase.unwrap(_port, j7.class), (w) GraphBase.unwrap(_parentNode, w.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }
}
