/*
 * Supplies GMLTokenizer callbacks for a Graph2D through a delegate factory. The graph is unwrapped
 * to Pu and any parent callback to e, and each returned callback is wrapped back. Only the
 * delegate is stored.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLTokenizer;
import com.intellij.openapi.graph.io.gml.ParserFactory;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.N.e;
import j.n.N.p;

public class ParserFactoryImpl extends GraphBase implements ParserFactory {
  private final p _delegee;

  public ParserFactoryImpl(final p delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public GMLTokenizer.Callback createGMLParser(final Graph2D _graph2D) {
    // j(Pu) is a separate overload from the j(Pu, e) used by createEdgeParser, and the argument
    // count picks which one runs.
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createGraphParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    // The parent callback is not kept here; it goes straight to the delegate along with the graph.
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.N((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createNodeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.t((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createEdgeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }
}
