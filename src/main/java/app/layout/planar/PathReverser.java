/*
 * Adds shortcut edges between consecutive neighbors of a node that has a single out edge on one
 * side. collectTriples walks around each such visited node and records (node, previous target,
 * next target) for the out edges on the other side. applyTriples, run afterwards, handles those
 * triples in reverse order. It marks a direct edge if one already exists; otherwise it creates and
 * marks a new edge where the ports match, and returns the edges it created. The triples list is
 * never cleared, so a second collectTriples call adds to it.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.mirira.LayoutKeys;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.ArrayList;

public class PathReverser
{
  /**
   * Only nodes flagged true here are examined by collectTriples.
   */
  private BooleanPropertyMap visited;
  private ArrayList triples;
  private EdgeOrderAssigner sideClassifier;
  private Mapper marked;
  
  public PathReverser(BooleanPropertyMap visited, EdgeOrderAssigner sideClassifier, Mapper marked)
  {
    this.visited = visited;
    this.sideClassifier = sideClassifier;
    this.marked = marked;
    triples = new ArrayList();
  }
  
  public void collectTriples(ChainLinker linker)
  {
    boolean debug = EdgeOrderAssigner.debug;
    DataMap nodeData = linker.getGraph().getDataMap(LayoutKeys.NODE_DATA);
    for (NodeCursorHandle nodes = linker.getGraph().nodes(); nodes.ok(); nodes.next())
    {
      NodeHandle node = nodes.node();
      if (visited.getBool(node))
      {
        EdgeCursor edges = node.outEdges();
        if (nodeData.get(node) != null)
        {
          // Index 0 counts first-side out edges and index 1 counts the rest. When both counts are
          // 1, the second-side edge is used as the start.
          int[] sideCounts = countSides(node, linker);
          boolean singleFirst = sideCounts[0] == 1;
          boolean singleSecond = sideCounts[1] == 1;
          Edge2 start = null;
          if (singleSecond) {
            start = sideClassifier.findSecondSideEdge(node);
          } else if (singleFirst) {
            start = sideClassifier.findFirstSideEdge(node);
          }
          if (start != null)
          {
            // move the cyclic cursor onto the start edge
            while ((edges.ok()) && (edges.edge() != start)) {
              edges.cyclicNext();
            }
            // The start edge's target seeds previous, so the first recorded triple begins at the
            // single edge's neighbor.
            NodeHandle target = start.target();
            edges.cyclicNext();
            // walk once around the node, back to the start edge
            while (edges.edge() != start)
            {
              Edge2 edge = edges.edge();
              NodeHandle previous = target;
              // Only edges on the side opposite the single edge advance target; other edges leave
              // previous unchanged. For example, with out edges A (single, second side) then B, C,
              // D (first side), the triples are (A.t, B.t), (B.t, C.t) and (C.t, D.t).
              if (((linker.isFirstSide(edge)) && (singleSecond)) || ((!linker.isFirstSide(edge)) && (singleFirst)))
              {
                target = edge.target();
                if ((linker.containsNode(previous)) && (linker.containsNode(target))) {
                  triples.add(new NodeTriple(node, previous, target));
                }
              }
              edges.cyclicNext();
            }
          }
        }
      }
      if (debug) {
        break;
      }
    }
  }
  
  /**
   * Counts the node's out edges by the linker's first-side test.
   */
  private int[] countSides(NodeHandle node, ChainLinker linker)
  {
    boolean debug = EdgeOrderAssigner.debug;
    int[] counts = new int[2];
    EdgeCursor edges = node.outEdges();
    while (edges.ok())
    {
      if (linker.isFirstSide(edges.edge()))
      {
        counts[0] += 1;
        if (debug) {
          counts[1] += 1;
        }
      }
      else
      {
        counts[1] += 1;
      }
      edges.next();
      if (debug) {
        break;
      }
    }
    return counts;
  }
  
  public NodeSet applyTriples(ChainLinker linker)
  {
    boolean debug = EdgeOrderAssigner.debug;
    NodeSet added = new NodeSet();
    GraphHandle graph = linker.getGraph();
    for (int i = triples.size() - 1; i >= 0; i--)
    {
      NodeTriple triple = (NodeTriple)triples.get(i);
      NodeHandle source = triple.getSecond();
      NodeHandle target = triple.getThird();
      Edge2 existing = source.getEdgeTo(target);
      if (existing == null)
      {
        Edge2 sourceEdge = null;
        Edge2 sourcePartner = null;
        int matches = 0;
        // The wanted order is 2 when the center node has exactly one first-side out edge, and 1
        // otherwise.
        boolean singleFirst = countSides(triple.getFirst(), linker)[0] == 1;
        for (EdgeCursor sourceEdges = source.outEdges(); sourceEdges.ok(); sourceEdges.next())
        {
          Edge2 edge = sourceEdges.edge();
          int side = sideClassifier.getOrder(edge);
          if (((side == 2) && (singleFirst)) || ((sideClassifier.getOrder(edge) == 1) && (!singleFirst)))
          {
            sourceEdge = edge;
            // Steps back to read the partner of the edge before the match, then steps forward so
            // the loop continues from the same place.
            sourceEdges.cyclicPrev();
            sourcePartner = linker.getPartner(sourceEdges.edge());
            sourceEdges.cyclicNext();
            matches++;
          }
          if (debug) {
            break;
          }
        }
        Edge2 targetEdge = null;
        for (EdgeCursor targetEdges = target.outEdges(); targetEdges.ok(); targetEdges.next())
        {
          Edge2 edge = targetEdges.edge();
          int side = sideClassifier.getOrder(edge);
          if (((side == 2) && (singleFirst)) || ((sideClassifier.getOrder(edge) == 1) && (!singleFirst)))
          {
            targetEdge = edge;
            matches++;
          }
          if (debug) {
            break;
          }
        }
        // Only the last matching edge on each end is kept.
        if ((targetEdge != null) && (sourceEdge != null))
        {
          Face targetPort = linker.getPort(linker.getPartner(targetEdge));
          Face sourcePort = linker.getPort(sourceEdge);
          // An edge is added only when exactly one edge matched on the source and one on the
          // target combined, and both lie on the same port. Any other count skips the triple.
          if ((matches == 2) && (sourcePort == targetPort))
          {
            Edge2 newEdge = graph.createEdge(source, target);
            marked.setBool(newEdge, true);
            added.add(newEdge);
            // Order 0 keeps the new edge from matching either wanted order in later triples.
            sideClassifier.setOrder(newEdge, 0);
            linker.registerEdge(newEdge);
            // Inserts the new edge into the shared port between the partner of the edge before the
            // source match and the partner of the target match.
            linker.insertEdge(sourcePort, newEdge, sourcePartner, linker.getPartner(targetEdge));
            if (debug) {
              marked.setBool(existing, true);
            }
          }
        }
      }
      else
      {
        // An existing direct edge is only marked; no edge is created for it.
        marked.setBool(existing, true);
      }
      if (debug) {
        break;
      }
    }
    return added;
  }
}
