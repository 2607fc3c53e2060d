/*
 * Adapts a core ProxyShapeSerializer to the ProxyShapeNodeRealizerSerializer API, so GraphML
 * reading and writing of proxy-shape node realizers runs in the core implementation. Name,
 * namespace and realizer class are read straight from the delegate. Parsing and writing unwrap the
 * API realizer, the context and the XML writer into their core types, while DOM nodes pass through
 * as they are. The auto-bounds subclass reuses these parse and write paths.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ProxyShapeNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ProxyShapeNodeRealizer;

import core.view.ProxyShapeRealizer;
import core.view.NodeRealizerImplHandle;
import core.io.graphml.output.WriteContext;
import core.io.graphml.output.XmlOutputWriter;
import core.io.graphml.graph2d.ProxyShapeSerializer;
import core.io.graphml.input.ParseContext;

import org.w3c.dom.Node;

public class ProxyShapeNodeRealizerSerializerImpl extends AbstractNodeRealizerSerializerImpl implements ProxyShapeNodeRealizerSerializer
{
  private final ProxyShapeSerializer _delegee;

  public ProxyShapeNodeRealizerSerializerImpl(final ProxyShapeSerializer delegee)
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
  public void parse(NodeRealizer noderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable
  {
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }

  @Override
  public void parseRealizers(ProxyShapeNodeRealizer proxyshapenoderealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable
  {
    // Unlike parse, the realizer is unwrapped to the core ProxyShapeRealizer type rather than the
    // generic node-realizer handle, so the delegate receives the proxy-specific type its
    // parseRealizers takes.
    _delegee.parseRealizers((ProxyShapeRealizer)GraphBase.unwrap(proxyshapenoderealizer, ProxyShapeRealizer.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }

  @Override
  public void write(NodeRealizer noderealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext) throws Throwable
  {
    // Three arguments are unwrapped: the realizer to a NodeRealizerImplHandle, the XmlWriter to an
    // XmlOutputWriter and the context to a WriteContext. Exceptions from the delegate pass through
    // via the Throwable clause.
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(noderealizer, NodeRealizerImplHandle.class), (XmlOutputWriter)GraphBase.unwrap(xmlwriter, XmlOutputWriter.class), (WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }
}
