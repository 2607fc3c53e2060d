/*
 * Merges parallel edges so that only one edge per node pair stays visible, and remembers the edges
 * hidden behind each one. reverseCycles must run first: it picks a representative for each bundle
 * of edges to the same neighbor and hides the other edges, recording them in members and in
 * groups. countGroupSize and partitionEdges then read that state, and flush frees the members map
 * once it is no longer needed.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

public class CycleBreaker
{
  /**
   * An edge counts as reversed only when its value here is exactly 1; see isReversed.
   */
  private DataMap reversedCount;
  private DataMap fixedFlags;
  /**
   * Every edge hidden by reverseCycles, in the order it was hidden; partitionEdges sorts these.
   */
  private NodeSet groups;
  /**
   * Edge map from a visible representative to the NodeSet of edges hidden behind it. A
   * representative that lost its role is set back to null.
   */
  private Mapper members;
  private GraphHandle graph;
  
  public CycleBreaker(GraphHandle graph, DataMap reversedCount, DataMap fixedFlags)
  {
    this.graph = graph;
    this.reversedCount = reversedCount;
    this.fixedFlags = fixedFlags;
    groups = new NodeSet();
    members = this.graph.createEdgeMap();
  }
  
  public void reverseCycles()
  {
    boolean debug = EdgeOrderAssigner.debug;
    // For the node being scanned, maps each neighbor to the edge that currently represents the
    // bundle leading to it.
    BooleanPropertyMap representatives = graph.createNodeMap();
    for (NodeCursorHandle nodes = graph.nodes(); nodes.ok(); nodes.next())
    {
      NodeHandle node = nodes.node();
      if (debug) {
        return;
      }
      for (EdgeCursor edges = node.edges(); edges.ok(); edges.next())
      {
        Edge2 edge = edges.edge();
        NodeHandle neighbor = edge.opposite(node);
        Edge2 representative = (Edge2)representatives.get(neighbor);
        // An edge already recorded as the representative for this neighbor is not grouped with
        // itself.
        if (representative == edge) {
          continue;
        }
        if (representative == null)
        {
          representatives.set(neighbor, edge);
          continue;
        }
        if (members.get(representative) == null) {
          members.set(representative, new NodeSet());
        }
        // A reversed edge replaces an unreversed representative, and so does a fixed edge
        // replacing an unfixed one. Otherwise the new edge is hidden behind the current
        // representative.
        if (((!isReversed(representative)) && (isReversed(edge))) || ((!fixedFlags.getBool(representative)) && (fixedFlags.getBool(edge))))
        {
          // the new edge takes over the group and hides the former representative
          NodeSet group = (NodeSet)members.get(representative);
          representatives.set(neighbor, edge);
          members.set(edge, group);
          members.set(representative, null);
          group.add(representative);
          groups.append(representative);
          graph.hideEdge(representative);
        }
        else
        {
          ((NodeSet)members.get(representative)).add(edge);
          groups.append(edge);
          graph.hideEdge(edge);
        }
      }
      // clear the entries of this node's neighbors for the next node
      for (EdgeCursor edges = node.edges(); edges.ok(); edges.next()) {
        representatives.set(edges.edge().opposite(node), null);
      }
    }
    graph.disposeNodeMap(representatives);
  }
  
  /**
   * Counts the representative plus its hidden members. For example, three edges between u and v
   * with none reversed or fixed give a count of 3, and an edge with no group gives 1.
   */
  public int countGroupSize(Edge2 edge)
  {
    int i = 1;
    if (members.get(edge) != null) {
      i += ((NodeSet)members.get(edge)).size();
    }
    return i;
  }
  
  public void flush()
  {
    graph.disposeEdgeMap(members);
  }
  
  /**
   * Sorts the hidden edges in groups into the reversed set or the normal set, using reversedCount.
   * The linker argument is not read.
   */
  public void partitionEdges(ChainLinker linker, NodeSet normalEdges, NodeSet reversedEdges)
  {
    boolean debug = EdgeOrderAssigner.debug;
    EdgeCursor edges = groups.edges();
    while (edges.ok())
    {
      Edge2 edge = edges.edge();
      if (isReversed(edge))
      {
        reversedEdges.add(edge);
        if (debug) {
          normalEdges.add(edge);
        }
      }
      else
      {
        normalEdges.add(edge);
      }
      edges.next();
      if (debug) {
        break;
      }
    }
  }
  
  private boolean isReversed(Edge2 edge)
  {
    return reversedCount.getInt(edge) == 1;
  }
}
