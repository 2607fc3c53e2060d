/*
 * Presents a delegee element factory through the public GroupingBasedGraphElementFactory
 * interface. Each create method unwraps the parse context and any node or port arguments to the
 * delegee's own types, calls the matching overload of j, and wraps the result back into a Node,
 * Edge or Port with GraphBase.wrap. getCoreFactory wraps the delegee's returned object as a
 * GraphElementFactory in the same way.
 */
package com.intellij.openapi.graph.impl.io.graphml.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Port;
import com.intellij.openapi.graph.io.graphml.input.GraphElementFactory;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.layout.GroupingBasedGraphElementFactory;

import j.n.j.j.o;
import j.n.j.j7;
import j.n.j.t.j_2;
import j.t.w;

public class GroupingBasedGraphElementFactoryImpl extends GraphBase implements GroupingBasedGraphElementFactory
{
  private final o _delegee;

  public GroupingBasedGraphElementFactoryImpl(final o delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public GraphElementFactory getCoreFactory()
  {
    return (GraphElementFactory) GraphBase.wrap(_delegee.j(), GraphElementFactory.class);
  }

  public Node createNode(final GraphMLParseContext _graphMLParseContext)
  {
    // Which j overload runs is chosen at compile time from the cast argument types. Changing a
    // cast would route the call to a different delegee method.
    return (Node) GraphBase.wrap(_delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class)), Node.class);
  }

  public Edge createEdge(final GraphMLParseContext _graphMLParseContext, final Node _node, final Port _port, final Node _node1, final Port _port1)
  {
    // The arguments keep the order they arrive in: context, first node, first port, second node,
    // second port. Reordering them here would change which node and port the delegee receives in
    // each position.
    return (Edge) GraphBase.wrap(_delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class), (w) GraphBase.unwrap(_node, w.class), (j7) GraphBase.unwrap(_port, j7.class), (w) GraphBase.unwrap(_node1, w.class), (j7) GraphBase.unwrap(_port1, j7.class)), Edge.class);
  }

  public Port createPort(final GraphMLParseContext _graphMLParseContext, final Node _node)
  {
    // The node is unwrapped from the argument; nothing is derived from the context.
    return (Port) GraphBase.wrap(_delegee.j((j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class), (w) GraphBase.unwrap(_node, w.class)), Port.class);
  }
}
