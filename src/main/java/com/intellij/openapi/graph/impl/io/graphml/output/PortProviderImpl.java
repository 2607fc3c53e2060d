/*
 * Answers port queries while writing by forwarding to a delegee. Each method unwraps the node or
 * edge and the write context with GraphBase.unwrap. getPorts returns the delegee's collection
 * unwrapped, while the two edge-end getters wrap their single result into a Port.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Port;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.PortProvider;

import j.n.j.N.T;
import j.n.j.N.a;
import j.t.c;
import j.t.w;

import java.util.Collection;

public class PortProviderImpl extends GraphBase implements PortProvider
{
  private final T _delegee;

  public PortProviderImpl(final T delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public Collection getPorts(final Node _node, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The raw-typed collection is returned as the delegee gives it, and its elements are not
    // wrapped.
    return _delegee.j((w) GraphBase.unwrap(_node, w.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  public Port getSourcePort(final Edge _edge, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The source port comes from delegee method N.
    return (Port) GraphBase.wrap(_delegee.N((c) GraphBase.unwrap(_edge, c.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class)), Port.class);
  }

  public Port getTargetPort(final Edge _edge, final GraphMLWriteContext _graphMLWriteContext)
  {
    // The target port comes from j, with the same arguments as getSourcePort. The method name
    // alone chooses which end of the edge is returned.
    return (Port) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(_edge, c.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class)), Port.class);
  }
}
