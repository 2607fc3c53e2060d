/*
 * Edge serializer that sends name, namespace URI and realizer class to its own delegate, and
 * overrides write and parse so they are called through the narrower
 * ArcEdgeRealizerSerializerDelegate type. writeAttributes, both canHandle overloads,
 * createRealizerInstance and getNamespacePrefix come from AbstractEdgeRealizerSerializerImpl,
 * which reaches the same delegate object through its base-typed field.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.ArcEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.ArcEdgeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class ArcEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements ArcEdgeRealizerSerializer {
  /**
   * Same object as the superclass's private field, held at this narrower type so calls resolve
   * against its methods.
   */
  private final ArcEdgeRealizerSerializerDelegate _delegee;

  public ArcEdgeRealizerSerializerImpl(final ArcEdgeRealizerSerializerDelegate delegee) {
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
  public void write(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    // Overrides the inherited write with the same unwrapping; only the delegate type the call is
    // made on differs.
    _delegee.write((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void parse(final EdgeRealizer _edgeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // As with write, parse is resolved on the narrower delegate type; the Node is passed
    // unchanged.
    _delegee.parse((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }
}
