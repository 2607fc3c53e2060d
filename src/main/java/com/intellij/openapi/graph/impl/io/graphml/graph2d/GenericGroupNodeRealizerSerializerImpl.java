/*
 * Node serializer built on GenericNodeRealizerSerializerImpl that forwards name, realizer class,
 * write and parse to a GenericGroupNodeRealizerSerializerDelegate, while its other members come
 * from that superclass. The constructor hands the same delegate up the chain, so the superclass
 * and this class call one object.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.GenericGroupNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.GenericGroupNodeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public class GenericGroupNodeRealizerSerializerImpl extends GenericNodeRealizerSerializerImpl
                                                   implements GenericGroupNodeRealizerSerializer {
  /**
   * Kept at the group delegate type so the overridden methods below call through it.
   */
  private final GenericGroupNodeRealizerSerializerDelegate _delegee;

  public GenericGroupNodeRealizerSerializerImpl(final GenericGroupNodeRealizerSerializerDelegate delegee) {
    // This compiles only because the superclass constructor accepts this delegate type.
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getName() {
    return _delegee.getName();
  }


  @Override
  public Class getRealizerClass() {
    return _delegee.getRealizerClass();
  }


  @Override
  public void write(final NodeRealizer _nodeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    // The node realizer, writer and context are unwrapped as in the other node serializers; a
    // Throwable from the delegate propagates.
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void parse(final NodeRealizer _nodeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // parse is likewise resolved on the group delegate type, with the DOM Node passed unchanged.
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }
}
