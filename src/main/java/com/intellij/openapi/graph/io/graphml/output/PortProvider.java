/*
 * For a write context, gives the ports on a node and the port an edge uses at its source end and
 * at its target end. The node's ports come back as a raw Collection.
 */
package com.intellij.openapi.graph.io.graphml.output;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.io.graphml.Port;
import java.util.Collection;

public interface PortProvider
{
  Collection getPorts(Node _node, GraphMLWriteContext _graphMLWriteContext);
  Port getSourcePort(Edge _edge, GraphMLWriteContext _graphMLWriteContext);
  Port getTargetPort(Edge _edge, GraphMLWriteContext _graphMLWriteContext);
}
