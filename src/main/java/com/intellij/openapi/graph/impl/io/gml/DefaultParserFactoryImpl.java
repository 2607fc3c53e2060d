/*
 * Supplies GML parser callbacks for a Graph2D by forwarding to a delegate factory. The graph is
 * unwrapped to Pu and a parent callback to e, and the delegate's returned callback is wrapped as
 * GMLTokenizer.Callback. Only the delegate is stored.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.DefaultParserFactory;
import com.intellij.openapi.graph.io.gml.GMLTokenizer;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.N.J;
import j.n.N.e;

public class DefaultParserFactoryImpl extends GraphBase implements DefaultParserFactory {
  private final J _delegee;

  public DefaultParserFactoryImpl(final J delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public GMLTokenizer.Callback createEdgeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    // This method and createGMLParser both call j, and the extra e argument selects the
    // two-argument overload.
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createGMLParser(final Graph2D _graph2D) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createGraphParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    // The parent callback given here, and to the node and edge factories, is handed straight to
    // the delegate and is not kept by this class.
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.N((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createNodeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.t((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }
}
