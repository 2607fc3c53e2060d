/*
 * Pairs a String key with readPort. readPort receives a NodePort and the DOM node to read from,
 * and may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.view.NodePort;
import org.w3c.dom.Node;

public interface NodePortGeometryReader extends AbstractReadNodePortHandler
{
  String getKey();
  void readPort(NodePort _nodePort, Node _node, GraphMLParseContext _graphMLParseContext) throws Throwable;
}
