/*
 * Forwards reading of node port user data from GraphML to a delegee. getKey returns its key, and
 * readPort unwraps the port and parse context before passing them on with the DOM node.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.NodePortUserDataReader;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.view.NodePort;

import j.Z.bl;
import j.n.j.q.jL;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class NodePortUserDataReaderImpl extends AbstractReadNodePortHandlerImpl implements NodePortUserDataReader
{
  /**
   * A typed field kept beside the superclass reference to the same instance, so readPort can call
   * it without a cast.
   */
  private final jL _delegee;

  public NodePortUserDataReaderImpl(final jL delegee)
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
    _delegee.j((bl) GraphBase.unwrap(_nodePort, bl.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
