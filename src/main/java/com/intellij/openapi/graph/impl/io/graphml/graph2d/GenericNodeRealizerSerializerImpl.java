/*
 * Adapts a realizer serializer delegee, and a configuration factory delegee, to the public GraphML
 * serializer interfaces. Each public method forwards to one delegee method. Realizers, writers and
 * contexts are first converted with GraphBase.unwrap into the delegee's own types, while DOM nodes
 * are passed on unchanged. Neither class keeps state beyond its delegee, so results and exceptions
 * come from it.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.GenericNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.qP;
import j.Z.qa;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.q.jM;
import j.n.j.q.jV;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class GenericNodeRealizerSerializerImpl extends AbstractNodeRealizerSerializerImpl implements GenericNodeRealizerSerializer
{
  /**
   * This is the same instance the constructor hands to the superclass, and the narrower field type
   * lets the methods below call its members directly.
   */
  private final jV _delegee;

  public GenericNodeRealizerSerializerImpl(final jV delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getName()
  {
    return _delegee.j_4();
  }

  @Override
  public String getNamespaceURI()
  {
    return _delegee.t();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.j();
  }

  @Override
  public void writeAttributes(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext)
  {
    // This calls the delegee's j, not N as write does; the cast types also pick which overload
    // named j runs.
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable
	{
    _delegee.N((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    // Unlike writeAttributes, this declares Throwable, so whatever the delegee throws reaches the
    // caller as is.
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }

  public static class ConfigurationFactoryImpl extends GraphBase implements GenericNodeRealizerSerializer.ConfigurationFactory
  {
    private final jM _delegee;

    public ConfigurationFactoryImpl(final jM delegee)
    {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public void createConfiguration(Node _node, GenericNodeRealizer _genericNodeRealizer, GraphMLParseContext _graphMLParseContext)
    {
      // There is no throws clause here, so the delegee call can only fail with unchecked
      // exceptions.
      _delegee.j(_node, (qa) GraphBase.unwrap(_genericNodeRealizer, qa.class), (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
    }
  }
}
