/*
 * Pairs a Parsing and a Parsed callback for each construct: document, graphml root, graph, node,
 * edge, port, data and key. Each callback is given a ParseEvent.
 */
package com.intellij.openapi.graph.io.graphml.input;

public interface ParseEventListenerAdapter
{
  void onDocumentParsing(ParseEvent _parseEvent);
  void onDocumentParsed(ParseEvent _parseEvent);
  void onNodeParsing(ParseEvent _parseEvent);
  void onNodeParsed(ParseEvent _parseEvent);
  void onEdgeParsing(ParseEvent _parseEvent);
  void onEdgeParsed(ParseEvent _parseEvent);
  void onPortParsing(ParseEvent _parseEvent);
  void onPortParsed(ParseEvent _parseEvent);
  /**
   * The only callback here that declares throws Throwable, so callers of this one must handle
   * checked exceptions.
   */
  void onGraphParsing(ParseEvent _parseEvent) throws java.lang.Throwable;
  void onGraphParsed(ParseEvent _parseEvent);
  void onGraphMLParsing(ParseEvent _parseEvent);
  void onGraphMLParsed(ParseEvent _parseEvent);
  void onDataParsing(ParseEvent _parseEvent);
  void onDataParsed(ParseEvent _parseEvent);
  void onKeyParsing(ParseEvent _parseEvent);
  void onKeyParsed(ParseEvent _parseEvent);
}
