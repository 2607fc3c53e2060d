/*
 * Builds graph elements during parsing, each from the parse context. getCoreFactory exposes a
 * plain GraphElementFactory. createNode and createPort build nodes and ports on a node, and
 * createEdge joins two node and port pairs.
 */
package com.intellij.openapi.graph.io.graphml.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.io.graphml.Port;
import com.intellij.openapi.graph.io.graphml.input.GraphElementFactory;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;

public interface GroupingBasedGraphElementFactory
{
  GraphElementFactory getCoreFactory();
  Node createNode(GraphMLParseContext _graphMLParseContext);
  Edge createEdge(GraphMLParseContext _graphMLParseContext, Node _node, Port _port, Node _node1, Port _port1);
  Port createPort(GraphMLParseContext _graphMLParseContext, Node _node);
}
