/*
 * Forwards reading of node port geometry from GraphML to a delegee. getKey returns the delegee's
 * key, and readPort unwraps the port and parse context with GraphBase.unwrap and hands them over
 * with the DOM node.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.NodePortGeometryReader;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.view.NodePort;

import j.Z.bl;
import j.n.j.q.jq;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class NodePortGeometryReaderImpl extends AbstractReadNodePortHandlerImpl implements NodePortGeometryReader
{
  private final jq _delegee;

  public NodePortGeometryReaderImpl(final jq delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getKey()
  {
    return _delegee.j_6();
  }

  @Override
  public void readPort(NodePort _nodePort, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    // Any exception from the delegee propagates, since readPort declares Throwable.
    _delegee.j((bl) GraphBase.unwrap(_nodePort, bl.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
