/*
 * Implements every edge serializer member itself on GraphBase instead of inheriting from
 * AbstractEdgeRealizerSerializerImpl, forwarding each one to a single
 * EdgeRealizerSerializerDelegate. The metadata getters return the delegate's values as they are.
 * parse, write and writeAttributes unwrap the realizer, writer and contexts before the call, and
 * createRealizerInstance wraps the delegate's result back into an EdgeRealizer. The two canHandle
 * overloads split by direction: one checks a realizer against a write context, the other a DOM
 * node against a parse context.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.EdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.EdgeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class EdgeRealizerSerializerImpl extends GraphBase implements EdgeRealizerSerializer {
  /**
   * Holds the same delegate that the constructor also passes to GraphBase.
   */
  private final EdgeRealizerSerializerDelegate _delegee;

  public EdgeRealizerSerializerImpl(final EdgeRealizerSerializerDelegate delegee) {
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
  public String getNamespacePrefix() {
    return _delegee.getNamespacePrefix();
  }


  @Override
  public Class getRealizerClass() {
    // Raw Class as the interface declares it; the delegate's value is returned unconverted.
    return _delegee.getRealizerClass();
  }


  @Override
  public void parse(final EdgeRealizer _edgeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // The realizer and context are unwrapped and the DOM Node is passed as is; a Throwable from
    // the delegate propagates.
    _delegee.parse((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public void write(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void writeAttributes(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) {
    // No throws clause, unlike write, so only unchecked delegate exceptions get out.
    _delegee.writeAttributes((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final EdgeRealizer _edgeRealizer, final GraphMLWriteContext _graphMLWriteContext) {
    return _delegee.canHandle((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final Node _node, final GraphMLParseContext _graphMLParseContext) {
    return _delegee.canHandle(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public EdgeRealizer createRealizerInstance(final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // After wrapping, a non-null delegate result that is not an EdgeRealizer fails here with
    // ClassCastException.
    return (EdgeRealizer)GraphBase.wrap(_delegee.createRealizerInstance(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class)), EdgeRealizer.class);
  }
}
