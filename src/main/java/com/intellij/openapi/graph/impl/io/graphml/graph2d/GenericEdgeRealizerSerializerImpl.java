/*
 * Edge serializer that forwards name, namespace URI, realizer class, writeAttributes, write and
 * parse to a GenericEdgeRealizerSerializerDelegate, and inherits the rest from
 * AbstractEdgeRealizerSerializerImpl. It also nests ConfigurationFactoryImpl, a separate adapter
 * with its own delegate whose createConfiguration receives a DOM node, a GenericEdgeRealizer and a
 * parse context. The two classes share no fields, and the nested one is static, so it can be
 * created without a serializer instance.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.GenericEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.GenericEdgeRealizer;

import j.Z.GenericEdgeRealizerImplHandle;
import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.GenericEdgeRealizerSerializerDelegate;
import j.n.j.q.GenericEdgeRealizerConfigurationDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class GenericEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements GenericEdgeRealizerSerializer {
  private final GenericEdgeRealizerSerializerDelegate _delegee;

  public GenericEdgeRealizerSerializerImpl(final GenericEdgeRealizerSerializerDelegate delegee) {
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
  public void writeAttributes(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) {
    // Overridden here so attribute output is called through the generic delegate type; with no
    // throws clause, only unchecked exceptions escape.
    _delegee.writeAttributes((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void write(final EdgeRealizer _edgeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void parse(final EdgeRealizer _edgeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // Unwrapping matches the base class; the DOM Node reaches the delegate unchanged.
    _delegee.parse((EdgeRealizerImplHandle)GraphBase.unwrap(_edgeRealizer, EdgeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }

  /**
   * Static nested adapter with its own GraphBase base and delegate; it never touches the outer
   * serializer's delegate.
   */
  public static class ConfigurationFactoryImpl extends GraphBase implements GenericEdgeRealizerSerializer.ConfigurationFactory {
    /**
     * A configuration delegate, not a serializer delegate, so it exposes only what
     * createConfiguration below needs.
     */
    private final GenericEdgeRealizerConfigurationDelegate _delegee;

    public ConfigurationFactoryImpl(final GenericEdgeRealizerConfigurationDelegate delegee) {
      super(delegee);
      _delegee = delegee;
    }


    @Override
    public void createConfiguration(final Node _node, final GenericEdgeRealizer _genericEdgeRealizer, final GraphMLParseContext _graphMLParseContext) {
      // Unwraps to GenericEdgeRealizerImplHandle, a narrower handle than the
      // EdgeRealizerImplHandle used by the serializer methods, so a realizer whose unwrapped form
      // is another type fails the cast; the Node is passed as is.
      _delegee.createConfiguration(_node, (GenericEdgeRealizerImplHandle)GraphBase.unwrap(_genericEdgeRealizer, GenericEdgeRealizerImplHandle.class), (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
    }
  }
}
