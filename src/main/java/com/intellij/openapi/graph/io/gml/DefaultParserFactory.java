/*
 * Declares creation of GMLTokenizer callbacks for a Graph2D: a top GML parser, plus graph, node
 * and edge parsers that each also take a callback.
 */
package com.intellij.openapi.graph.io.gml;

import com.intellij.openapi.graph.view.Graph2D;

public interface DefaultParserFactory
{
  GMLTokenizer.Callback createEdgeParser(Graph2D _graph2D, GMLTokenizer.Callback _callback);
  GMLTokenizer.Callback createGMLParser(Graph2D _graph2D);
  GMLTokenizer.Callback createGraphParser(Graph2D _graph2D, GMLTokenizer.Callback _callback);
  GMLTokenizer.Callback createNodeParser(Graph2D _graph2D, GMLTokenizer.Callback _callback);
}
