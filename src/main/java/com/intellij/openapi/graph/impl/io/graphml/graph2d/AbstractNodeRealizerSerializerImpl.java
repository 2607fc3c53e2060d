/*
 * Forwards the public node-realizer serializer interface to a delegate. Each method unwraps the
 * NodeRealizer, XmlWriter and context arguments into delegate-side types with GraphBase.unwrap,
 * casts them, and calls the matching delegate method. The only value converted back is the
 * realizer from createRealizerInstance, which passes through GraphBase.wrap. The delegate goes to
 * GraphBase and into this class's field, and subclasses send their narrower delegate through the
 * same constructor, so one object serves every level of the hierarchy.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.AbstractNodeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.q.AbstractNodeRealizerSerializerDelegate;
import j.n.j.t.GraphMLParseContextImpl;

import org.w3c.dom.Node;

public abstract class AbstractNodeRealizerSerializerImpl extends GraphBase implements AbstractNodeRealizerSerializer {
  /**
   * Same object that GraphBase receives; being private, it is invisible to subclasses, which keep
   * their own reference at a narrower type.
   */
  private final AbstractNodeRealizerSerializerDelegate _delegee;

  public AbstractNodeRealizerSerializerImpl(final AbstractNodeRealizerSerializerDelegate delegee) {
    // Runs before the field is set, as Java requires the super call to come first.
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void parse(final NodeRealizer _nodeRealizer, final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // The DOM Node is not unwrapped and reaches the delegate unchanged; exceptions of any kind
    // from the delegate pass through because of the Throwable clause.
    _delegee.parse((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), _node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public void writeAttributes(final NodeRealizer _nodeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) {
    // Declares no checked exceptions, so only unchecked delegate exceptions leave this method.
    _delegee.writeAttributes((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public void write(final NodeRealizer _nodeRealizer, final XmlWriter _xmlWriter, final GraphMLWriteContext _graphMLWriteContext) throws Throwable {
    _delegee.write((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (XmlWriterImpl)GraphBase.unwrap(_xmlWriter, XmlWriterImpl.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final NodeRealizer _nodeRealizer, final GraphMLWriteContext _graphMLWriteContext) {
    return _delegee.canHandle((NodeRealizerImplHandle)GraphBase.unwrap(_nodeRealizer, NodeRealizerImplHandle.class), (GraphMLWriteContextImpl)GraphBase.unwrap(_graphMLWriteContext, GraphMLWriteContextImpl.class));
  }


  @Override
  public boolean canHandle(final Node _node, final GraphMLParseContext _graphMLParseContext) {
    // Checks a DOM node against the unwrapped parse context; the overload above checks an existing
    // realizer for writing.
    return _delegee.canHandle(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class));
  }


  @Override
  public NodeRealizer createRealizerInstance(final Node _node, final GraphMLParseContext _graphMLParseContext) throws Throwable {
    // A non-null delegate result that is not a NodeRealizer after wrapping fails the cast here
    // with ClassCastException.
    return (NodeRealizer)GraphBase.wrap(_delegee.createRealizerInstance(_node, (GraphMLParseContextImpl)GraphBase.unwrap(_graphMLParseContext, GraphMLParseContextImpl.class)), NodeRealizer.class);
  }


  @Override
  public String getNamespacePrefix() {
    return _delegee.getNamespacePrefix();
  }
}
