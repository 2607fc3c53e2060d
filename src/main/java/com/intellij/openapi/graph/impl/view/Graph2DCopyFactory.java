/*
 * Used by a graph copier to rebuild a Graph2D: createGraph makes the empty target, then copyNode
 * and copyEdge fill it, reading node geometry from the source graph kept in myBase. Only node size
 * and centre carry over; edges are new plain edges, and the pre and post hooks copy no graph data.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.Graph2D;

import java.util.Map;

import j.Z.Pu;

/**
 * Copies the nodes and edges of a graph into new graphs it makes; a node copy takes the place and size of its node.
 */
final class Graph2DCopyFactory implements GraphCopier.CopyFactory
{
  private final Graph2D myBase;

  Graph2DCopyFactory(final Graph2D base)
  {
    myBase = base;
  }

  @Override
  public Node copyNode(final Graph target, final Node node)
  {
    // The target must be a Graph2D, such as one made by createGraph; any other graph fails this
    // cast.
    final Graph2D graph = (Graph2D) target;
    final Node copy = graph.createNode();
    final NodeRealizer base = myBase.getRealizer(node);
    final NodeRealizer realizer = GraphManager.getGraphManager().createGraph2DNodeRealizer();
    // Size is set before the centre, so the centre is the last geometry applied; a 40x20 node
    // centred at (100,50) yields a 40x20 copy centred at (100,50).
    realizer.setSize(base.getWidth(), base.getHeight());
    realizer.setCenter(base.getCenterX(), base.getCenterY());
    graph.setRealizer(copy, realizer);
    return copy;
  }

  @Override
  public Edge copyEdge(final Graph target, final Node source, final Node targetNode, final Edge edge)
  {
    final Graph2D graph = (Graph2D) target;
    // The original edge's realizer, bends and labels are not copied; the new edge keeps whatever
    // the target graph gives it.
    return graph.createEdge(source, targetNode);
  }

  @Override
  public Graph createGraph()
  {
    return (Graph) GraphBase.wrap(new Pu(), Graph2D.class);
  }

  @Override
  public void preCopyGraphData(final Graph base, final Graph copy)
  {
  }

  @Override
  public void postCopyGraphData(final Graph base, final Graph copy, final Map nodeMap, final Map edgeMap)
  {
  }
}
