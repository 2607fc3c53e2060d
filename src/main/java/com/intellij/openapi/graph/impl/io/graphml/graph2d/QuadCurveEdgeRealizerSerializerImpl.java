/*
 * Adapts a core QuadCurveSerializer to the QuadCurveEdgeRealizerSerializer API for GraphML edge
 * realizers, extending AbstractEdgeRealizerSerializerImpl for the remaining members. Name,
 * namespace and realizer class come from the delegate. Parsing takes the DOM node unchanged, along
 * with an unwrapped edge realizer handle and parse context. Attribute writing unwraps the
 * realizer, the XML writer and the write context.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.QuadCurveEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import core.view.EdgeRealizerHandle;
import core.io.graphml.output.WriteContext;
import core.io.graphml.output.XmlOutputWriter;
import core.io.graphml.graph2d.QuadCurveSerializer;
import core.io.graphml.input.ParseContext;

import org.w3c.dom.Node;

public class QuadCurveEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements QuadCurveEdgeRealizerSerializer
{
  /**
   * Same object as passed to the superclass, kept with its QuadCurveSerializer type for the calls
   * below.
   */
  private final QuadCurveSerializer _delegee;

  public QuadCurveEdgeRealizerSerializerImpl(final QuadCurveSerializer delegee)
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
  public void parse(EdgeRealizer edgerealizer, Node node, GraphMLParseContext graphmlparsecontext) throws Throwable
  {
    _delegee.parse((EdgeRealizerHandle)GraphBase.unwrap(edgerealizer, EdgeRealizerHandle.class),node,(ParseContext)GraphBase.unwrap(graphmlparsecontext, ParseContext.class));
  }

  @Override
  public void writeAttributes(EdgeRealizer edgerealizer, XmlWriter xmlwriter, GraphMLWriteContext graphmlwritecontext)
  {
    // This method has no throws clause, so the delegate's writeAttributes can raise only unchecked
    // exceptions; otherwise this call would not compile.
    _delegee.writeAttributes((EdgeRealizerHandle)GraphBase.unwrap(edgerealizer, EdgeRealizerHandle.class), (XmlOutputWriter)GraphBase.unwrap(xmlwriter, XmlOutputWriter.class), (WriteContext)GraphBase.unwrap(graphmlwritecontext, WriteContext.class));
  }
}
