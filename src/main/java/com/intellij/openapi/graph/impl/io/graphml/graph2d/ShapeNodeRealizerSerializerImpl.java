/*
 * Adapts a core ShapeSerializer to the ShapeNodeRealizerSerializer API, so shape node realizers
 * are read from and written to GraphML by the core code. Name, namespace URI and realizer class
 * come from the delegate. write and parse unwrap the API node realizer into a core
 * NodeRealizerImplHandle and the writer and contexts into their core types, while the DOM node
 * passes unchanged.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ShapeNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import core.view.NodeRealizerImplHandle;
import core.io.graphml.output.WriteContext;
import core.io.graphml.output.XmlOutputWriter;
import core.io.graphml.graph2d.ShapeSerializer;
import core.io.graphml.input.ParseContext;

import org.w3c.dom.Node;

public class ShapeNodeRealizerSerializerImpl extends AbstractNodeRealizerSerializerImpl implements ShapeNodeRealizerSerializer
{
  /**
   * Typed copy of the delegate handed to AbstractNodeRealizerSerializerImpl, so these forwarding
   * calls need no cast.
   */
  private final ShapeSerializer _delegee;

  public ShapeNodeRealizerSerializerImpl(final ShapeSerializer delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  @Override
  public String getName()
  {
    return _delegee.getName();
  }

  @Override
  public String getNamespaceURI()
  {
    return _delegee.getNamespaceURI();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.getRealizerClass();
  }

  @Override
  public void write(NodeRealizer noderealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext) throws Throwable
  {
    // Exceptions from the delegate reach the caller through the Throwable clause.
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class), (XmlOutputWriter)GraphBase.unwrap(xmlwriter, XmlOutputWriter.class), (WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }

  @Override
  public void parse(NodeRealizer noderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable
  {
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }
}
