/*
 * Forwards GraphML reading and writing of poly-line edge realizers to a delegee, passing through
 * name, namespace URI and realizer class. parse and write unwrap the edge realizer, writer and
 * contexts with GraphBase.unwrap and pass the DOM node unchanged. Both declare Throwable, so any
 * exception from the delegee propagates.
 */
package com.intellij.openapi.graph.impl.io.graphml.graph2d;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.graph2d.PolyLineEdgeRealizerSerializer;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.qZ;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.q.NH;
import j.n.j.t.j_2;

import org.w3c.dom.Node;

public class PolyLineEdgeRealizerSerializerImpl extends AbstractEdgeRealizerSerializerImpl implements PolyLineEdgeRealizerSerializer
{
  /**
   * Kept alongside the superclass's reference to the same instance, and typed so these overrides
   * need no cast.
   */
  private final NH _delegee;

  public PolyLineEdgeRealizerSerializerImpl(final NH delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public String getName()
  {
    return _delegee.j_4();
  }

  @Override
  public String getNamespaceURI()
  {
    return _delegee.t();
  }

  @Override
  public Class getRealizerClass()
  {
    return _delegee.j();
  }

  @Override
  public void parse(EdgeRealizer _edgeRealizer, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable
	{
    _delegee.j((qZ) GraphBase.unwrap(_edgeRealizer, qZ.class), _node, (j_2) GraphBase.unwrap(_graphMLParseContext, j_2.class));
  }

  @Override
  public void write(EdgeRealizer _edgeRealizer, XmlWriter _xmlWriter, GraphMLWriteContext _graphMLWriteContext) throws Throwable
	{
    // write calls N while parse calls j, so the two directions stay on separate delegee methods
    // even though both take the unwrapped edge realizer.
    _delegee.N((qZ) GraphBase.unwrap(_edgeRealizer, qZ.class), (g) GraphBase.unwrap(_xmlWriter, g.class), (a) GraphBase.unwrap(_graphMLWriteContext, a.class));
  }
}
