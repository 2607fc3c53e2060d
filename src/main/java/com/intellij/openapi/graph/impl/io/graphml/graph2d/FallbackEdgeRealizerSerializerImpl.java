/*
 * Edge serializer whose own methods forward name, namespace URI, realizer class, parse, write, the
 * write-side canHandle and createRealizerInstance to a FallbackEdgeRealizerSerializerDelegate.
 * canHandle(Node, GraphMLParseContext), writeAttributes and getNamespacePrefix are left to
 * AbstractEdgeRealizerSerializerImpl. That class calls the same delegate object through its own
 * field, which is typed as the abstract delegate.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.FallbackEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.FallbackEdgeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class FallbackEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements FallbackEdgeRealizerSerializer {
  /**
   * Narrow-typed reference to the object the superclass also stores.
   */
  private final FallbackEdgeRealizerSerializerDelegate _delegee;

  public FallbackEdgeRealizerSerializerImpl(final FallbackEdgeRealizerSerializerDelegate delegee) {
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
  public void parse(final EdgeRealizer _edgeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    _delegee.parse((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public void write(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final EdgeRealizer _edgeRealizer, final GraphMLWriteContext _graphMLWriteContext) {
    // Only the write-side check is overridden; checks on a DOM node during parsing still run
    // through the base class.
    return _delegee.canHandle((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public EdgeRealizer createRealizerInstance(final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // Wrapped and cast as in the base version, but the call is made on the fallback delegate type.
    return (EdgeRealizer)GraphBase.wrap(_delegee.createRealizerInstance(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class)), EdgeRealizer.class);
  }
}
