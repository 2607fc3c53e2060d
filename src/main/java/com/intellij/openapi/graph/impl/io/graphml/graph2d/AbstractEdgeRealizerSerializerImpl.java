/*
 * Adapts the public edge-realizer serializer interface onto a delegate object. Each method passes
 * the realizer, writer and contexts through GraphBase.unwrap with a delegate-side class, casts the
 * result to that class, and forwards the call. A realizer created by the delegate goes back the
 * other way through GraphBase.wrap. The one delegate object is handed to GraphBase and also kept
 * here, and subclasses pass their narrower delegate up through this constructor, so every level
 * forwards to the same object.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.AbstractEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.AbstractEdgeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public abstract class AbstractEdgeRealizerSerializerImpl extends GraphBase implements AbstractEdgeRealizerSerializer {
  /**
   * Typed reference to the object also given to GraphBase; it is private, so subclasses hold their
   * own field of a narrower delegate type instead of reading this one.
   */
  private final AbstractEdgeRealizerSerializerDelegate _delegee;

  public AbstractEdgeRealizerSerializerImpl(final AbstractEdgeRealizerSerializerDelegate delegee) {
    // Java requires this call first, so GraphBase receives the delegate before the field below is
    // assigned.
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void parse(final EdgeRealizer _edgeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // Only the realizer and the context are unwrapped; the DOM Node goes to the delegate as it is,
    // and anything the delegate throws propagates because the method declares Throwable.
    _delegee.parse((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public void writeAttributes(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) {
    // No throws clause here, unlike parse and write, so only unchecked exceptions from the
    // delegate can escape.
    _delegee.writeAttributes((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void write(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final EdgeRealizer _edgeRealizer, final GraphMLWriteContext _graphMLWriteContext) {
    return _delegee.canHandle((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final Node _node, final GraphMLParseContext _graphMLParseContext) {
    // Parse-side check on a raw DOM node and the unwrapped parse context; the other overload
    // checks a realizer against a write context.
    return _delegee.canHandle(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public EdgeRealizer createRealizerInstance(final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // Reverse direction: the delegate's new realizer is wrapped and cast to EdgeRealizer, so a
    // non-null result of another type fails here with ClassCastException.
    return (EdgeRealizer)GraphBase.wrap(_delegee.createRealizerInstance(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class)), EdgeRealizer.class);
  }


  @Override
  public String getNamespacePrefix() {
    return _delegee.getNamespacePrefix();
  }
}
