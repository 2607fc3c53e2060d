/*
 * Node serializer whose own methods forward name, namespace URI, realizer class, parse, write, the
 * write-side canHandle and createRealizerInstance to a FallbackNodeRealizerSerializerDelegate.
 * canHandle(Node, GraphMLParseContext), writeAttributes and getNamespacePrefix come from
 * AbstractNodeRealizerSerializerImpl. That class holds the same delegate object under the abstract
 * delegate type.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.FallbackNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.FallbackNodeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class FallbackNodeRealizerSerializerImpl extends AbstractNodeRealizerSerializerImpl implements FallbackNodeRealizerSerializer {
  /**
   * Second reference, at the fallback type, to the object passed up to the superclass constructor.
   */
  private final FallbackNodeRealizerSerializerDelegate _delegee;

  public FallbackNodeRealizerSerializerImpl(final FallbackNodeRealizerSerializerDelegate delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getName() {
    return _delegee.getName();
  }


  @Override
  public String getNamespaceURI() {
    return _delegee.getNamespaceURI();
  }


  @Override
  public Class getRealizerClass() {
    return _delegee.getRealizerClass();
  }


  @Override
  public void parse(final NodeRealizer _nodeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public void write(final NodeRealizer _nodeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final NodeRealizer _nodeRealizer, final GraphMLWriteContext _graphMLWriteContext) {
    // Write-side check only; the parse-side overload taking a DOM node is inherited from the base
    // class.
    return _delegee.canHandle((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public NodeRealizer createRealizerInstance(final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // A non-null result that is not a NodeRealizer after wrapping fails this cast with
    // ClassCastException.
    return (NodeRealizer)GraphBase.wrap(_delegee.createRealizerInstance(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class)), NodeRealizer.class);
  }
}
