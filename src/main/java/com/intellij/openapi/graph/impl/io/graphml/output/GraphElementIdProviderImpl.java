/*
 * Forwards ID requests for graphs, nodes, edges and ports to a delegee. Each getter unwraps the
 * element and the write context into the delegee's types and returns its string unchanged. Because
 * every call goes to an overload named j, the cast types alone pick the delegee method, so
 * altering one would silently change which ID is produced.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Port;
import com.intellij.openapi.graph.io.graphml.output.GraphElementIdProvider;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;

import j.n.j.N.A;
import j.n.j.N.a;
import j.n.j.j7;
import j.t.U;
import j.t.c;
import j.t.w;

public class GraphElementIdProviderImpl extends GraphBase implements GraphElementIdProvider
{
  private final A _delegee;

  public GraphElementIdProviderImpl(final A delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public String getGraphId(final Graph _graph, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The graph is cast to U and the context to a; a mismatched argument fails at the cast.
    return _delegee.j((U) GraphBase.unwrap(_graph, U.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getNodeId(final Node _node, final GraphMLWriteContext _graphMLWriteContext)
  {
    return _delegee.j((w) GraphBase.unwrap(_node, w.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getEdgeId(final Edge _edge, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The edge is cast to c; with a w cast this would resolve to the node overload instead.
    return _delegee.j((c) GraphBase.unwrap(_edge, c.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public String getPortId(final Port _port, final Node _parentNode, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The port and its parent node are unwrapped separately and passed in that order, followed by
    // the context.
    return _delegee.j((j7) GraphBase.unwrap(_port, j7.class), (w) GraphBase.unwrap(_parentNode, w.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }
}
