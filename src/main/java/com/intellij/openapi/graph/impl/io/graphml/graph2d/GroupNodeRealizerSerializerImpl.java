/*
 * Forwards GraphML reading and writing of group node realizers to a delegee, first unwrapping the
 * realizer, writer and context arguments with GraphBase.unwrap. Only name, realizer class, write
 * and parse are overridden. getNamespaceURI and the other members come from
 * ShapeNodeRealizerSerializerImpl, whose constructor receives the same delegee.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.GroupNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.q.j_;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class GroupNodeRealizerSerializerImpl extends ShapeNodeRealizerSerializerImpl implements GroupNodeRealizerSerializer
{
  /**
   * Kept under its own type, beside the superclass reference, so these overrides can call its
   * members without a cast.
   */
  private final j_ _delegee;

  public GroupNodeRealizerSerializerImpl(final j_ delegee)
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
  public Class getRealizerClass()
  {
    return _delegee.j();
  }

  @Override
  public void write(NodeRealizer _nodeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable
	{
    _delegee.N((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }

  @Override
  public void parse(NodeRealizer _nodeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    // The DOM node is passed on as is, since it is not a wrapped API object.
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }
}
