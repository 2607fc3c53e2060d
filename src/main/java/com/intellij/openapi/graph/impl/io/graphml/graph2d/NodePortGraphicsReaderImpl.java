/*
 * Forwards reading of node port graphics from GraphML to a delegee, and adds a nested factory that
 * forwards configuration creation to a second delegee. Both unwrap the port and parse context with
 * GraphBase.unwrap and pass the DOM node unchanged. getKey returns the delegee's key.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.NodePortGraphicsReader;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.view.NodePort;

import j.Z.bl;
import j.n.j.q.jg;
import j.n.j.q.k;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class NodePortGraphicsReaderImpl extends AbstractReadNodePortHandlerImpl implements NodePortGraphicsReader
{
  private final jg _delegee;

  public NodePortGraphicsReaderImpl(final jg delegee)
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

  public static class ConfigurationFactoryImpl extends GraphBase implements NodePortGraphicsReader.ConfigurationFactory
  {
    /**
     * This delegee is separate from the outer class's, and as a static nested class the factory
     * reaches no outer state.
     */
    private final k _delegee;

    public ConfigurationFactoryImpl(final k delegee)
    {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public void createConfiguration(NodePort _nodePort, Node _node, GraphMLParseContext _graphMLParseContext)
    {
      // Unlike readPort, this has no throws clause, so only unchecked exceptions can come out of
      // the delegee call.
      _delegee.j((bl) GraphBase.unwrap(_nodePort, bl.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
    }
  }
}
