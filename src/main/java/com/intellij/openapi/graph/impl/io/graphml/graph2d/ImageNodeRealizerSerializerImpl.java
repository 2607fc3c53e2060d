/*
 * Forwards GraphML reading and writing of image node realizers to a delegee. Name, namespace and
 * realizer class are passed through, and realizer, writer and context arguments are unwrapped with
 * GraphBase.unwrap. writeAttributes is not overridden, so it is inherited from
 * AbstractNodeRealizerSerializerImpl, which is built on the same delegee.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ImageNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.q.j6;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class ImageNodeRealizerSerializerImpl extends AbstractNodeRealizerSerializerImpl implements ImageNodeRealizerSerializer
{
  private final j6 _delegee;

  public ImageNodeRealizerSerializerImpl(final j6 delegee)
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
  public void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable
	{
    // write calls the delegee's N and parse calls its j. Both declare Throwable, so any exception
    // from the delegee propagates unchanged.
    _delegee.N((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
