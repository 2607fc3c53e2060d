/*
 * Adapts a node realizer serializer delegee to the public NodeRealizerSerializer interface by
 * forwarding each call. Realizers, writers and contexts are unwrapped with GraphBase.unwrap, and
 * the created realizer is wrapped with GraphBase.wrap. It covers naming (name, namespace URI and
 * prefix, realizer class), output (write, writeAttributes), input (parse, createRealizerInstance)
 * and the two canHandle checks. It extends GraphBase directly and keeps no state other than the
 * delegee.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.NodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.q.Nr;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class NodeRealizerSerializerImpl extends GraphBase implements NodeRealizerSerializer
{
  private final Nr _delegee;

  public NodeRealizerSerializerImpl(final Nr delegee)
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
  public String getNamespacePrefix()
  {
    return _delegee.N();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.j();
  }

  @Override
  public void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }

  @Override
  public void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable
	{
    // write goes to N and writeAttributes to j with the same argument types, so only the delegee
    // method name separates them.
    _delegee.N((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public void writeAttributes(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext)
  {
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public boolean canHandle(NodeRealizer _nodeRealizer, GraphMLWriteContext _graphMLWriteContext)
  {
    // This overload tests a realizer against a write context, for output. The one below tests a
    // DOM node against a parse context, for input.
    return _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public boolean canHandle(Node _node, GraphMLParseContext _graphMLParseContext)
  {
    return _delegee.j(_node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }

  @Override
  public NodeRealizer createRealizerInstance(Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    // The delegee's new realizer is wrapped before it is returned, so callers receive it as a
    // NodeRealizer.
    return (NodeRealizer) GraphBase.wrap(_delegee.j_5(_node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class)), NodeRealizer.class);
  }
}
