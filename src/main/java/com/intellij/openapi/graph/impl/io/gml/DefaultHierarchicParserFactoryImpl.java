/*
 * Creates GMLTokenizer callbacks that fill a Graph2D by delegating to a factory object. Each
 * method unwraps the graph to Pu and any parent callback or hierarchic parser to the delegate's
 * types. It then calls the matching delegate method and wraps the returned callback. Apart from
 * the delegate, the factory holds no state of its own.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.DefaultHierarchicParserFactory;
import com.intellij.openapi.graph.io.gml.GMLTokenizer;
import com.intellij.openapi.graph.io.gml.HierarchicGraphParser;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.N.G;
import j.n.N.e;
import j.n.N.g;

public class DefaultHierarchicParserFactoryImpl extends GraphBase implements DefaultHierarchicParserFactory {
  private final G _delegee;

  public DefaultHierarchicParserFactoryImpl(final G delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public GMLTokenizer.Callback createEdgeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    // j is overloaded. Here the second argument is cast to e, createInterEdgeParser casts it to g,
    // and createGMLParser passes only the graph. The casts and the argument count decide which
    // delegate method is called, so changing a cast changes the target.
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createGMLParser(final Graph2D _graph2D) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createGraphParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.N((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createInterEdgeParser(final Graph2D _graph2D, final HierarchicGraphParser _hierarchicGraphParser) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.j((Pu) GraphBase.unwrap(_graph2D, Pu.class), (g) GraphBase.unwrap(_hierarchicGraphParser, g.class)), GMLTokenizer.Callback.class);
  }

  @Override
  public GMLTokenizer.Callback createNodeParser(final Graph2D _graph2D, final GMLTokenizer.Callback _callback) {
    return (GMLTokenizer.Callback) GraphBase.wrap(_delegee.t((Pu) GraphBase.unwrap(_graph2D, Pu.class), (e) GraphBase.unwrap(_callback, e.class)), GMLTokenizer.Callback.class);
  }
}
