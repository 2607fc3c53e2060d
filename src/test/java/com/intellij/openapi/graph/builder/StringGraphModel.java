/*
 * Serves fixed lists of strings as a GraphDataModel, with each edge string carrying both endpoints
 * around a '>'.
 */
package com.intellij.openapi.graph.builder;

import java.util.List;

/** The builder tests' model: nodes named by strings, each edge named "source>target". */
public class StringGraphModel extends GraphDataModel<String, String> {
  private final List<String> nodes;
  private final List<String> edges;

  public StringGraphModel(List<String> nodes, List<String> edges) {
    this.nodes = nodes;
    this.edges = edges;
  }

  public List<String> getNodes() { return nodes; }
  public List<String> getEdges() { return edges; }
  /**
   * Returns the text before the first '>', so "a>b" gives "a". An edge string with no '>' makes
   * indexOf return -1, and substring then throws.
   */
  public String getSourceNode(String edge) { return edge.substring(0, edge.indexOf('>')); }
  /**
   * Returns the text after the first '>', so "a>b" gives "b".
   */
  public String getTargetNode(String edge) { return edge.substring(edge.indexOf('>') + 1); }
  public String getNodeName(String node) { return node; }
  public String getEdgeName(String edge) { return edge; }
  /**
   * Edge creation is not supported here: the method always returns null.
   */
  public String createEdge(String from, String to) { return null; }
  public void dispose() { }
}
