/*
 * Declares the same four id methods, with identical signatures, as DefaultGraphElementIdProvider,
 * yet neither interface extends the other.
 */
package com.intellij.openapi.graph.io.graphml.output;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.io.graphml.Port;

public interface GraphElementIdProvider
{
  String getGraphId(Graph _graph, GraphMLWriteContext _graphMLWriteContext);
  String getNodeId(Node _node, GraphMLWriteContext _graphMLWriteContext);
  String getEdgeId(Edge _edge, GraphMLWriteContext _graphMLWriteContext);
  String getPortId(Port _port, Node _parentNode, GraphMLWriteContext _graphMLWriteContext);
}
