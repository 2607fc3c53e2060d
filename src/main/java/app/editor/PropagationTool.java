/*
 * Spreads breadth-first from seed nodes over a graph seen through a GraphTreeModel, reporting
 * every step to a PropagationCallback. Each round expands the current frontier along outgoing
 * edges, incoming edges or both, chosen by modeFlags. It also scans the edges of the frontier
 * node's ancestors, keeping tree edges whose model-level end is that node. visitedNodes keeps a
 * node from being queued twice. closedNodes blocks entry below closed nodes, and the callback can
 * stop the run from visitEdge or shouldContinue.
 */
package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class PropagationTool {
  private static final int MODE_NODES = 1;
  private static final int MODE_EDGES = 2;
  private static final int MODE_BOTH = 3;
  private final GraphTreeModel graphView;
  private final int maxIterations;
  private final boolean directed;
  private final int modeFlags;
  void propagate( Collection seeds, PropagationCallback callback ) {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    // Holds the seeds only when directed is true, and grows as hasAncestorIn caches the ancestors
    // it passes; it stays empty in undirected runs.
    final Set closedNodes = new HashSet();
    // Every node reached so far, seeds included, so each node enters a frontier at most once per
    // call.
    final Set visitedNodes = new HashSet();
    ArrayList openNodes = new ArrayList();
    int iterations = 0;
    for ( Iterator it = seeds.iterator(); it.hasNext(); ) {
      NodeHandle seed = (NodeHandle)it.next();
      // A duplicate seed gets no second onNode call and is not queued again.
      boolean added = visitedNodes.add( seed );
      if ( postevents ) {
        iterations = added ? 1 : 0;
        break;
      }
      if ( !added ) continue;
      callback.onNode( seed );
      openNodes.add( seed );
      if ( !directed ) continue;
      closedNodes.add( seed );
      if ( postevents ) break;
    }
    // maxIterations below 1 means no round limit; for example, 2 allows at most two expansion
    // rounds after the seeds.
    while ( !openNodes.isEmpty()
            && ( maxIterations < 1 || iterations < maxIterations ) ) {
      ++iterations; callback.onIteration( iterations );
      final ArrayList newNodes = new ArrayList();
      for ( Iterator it = openNodes.iterator(); it.hasNext(); ) {
        NodeHandle n1 = (NodeHandle)it.next();
        // Bit 1 scans the outgoing edges of n1 and of every ancestor of n1.
        if ( ( modeFlags & MODE_NODES ) == MODE_NODES ) {
          NodeHandle n2 = n1;
          while ( n2 != null ) {
            EdgeCursor ec = n2.outEdges();
            while ( ec.hasNext() ) {
              Edge2 ce = ec.edge();
              // A tree edge counts only when its model source is n1 itself or lies below a closed
              // node, so edges attached to an ancestor can still lead out of n1.
              if ( graphView.isTreeEdge( ce ) ) {
                NodeHandle source = graphView.sourceNode( ce );
                if ( source == n1 || hasAncestorIn( closedNodes, source ) ) {
                  NodeHandle target = graphView.targetNode( ce );
                  callback.onEdge( n1, ce, target, iterations );
                  // onEdge fires for every qualifying edge, even one whose target was already
                  // visited. Only a new target outside closed subtrees goes to visitEdge and the
                  // next frontier. A target below a closed node is still marked visited, so it can
                  // never be queued later, and a false from visitEdge ends the whole propagation.
                  if ( visitedNodes.add( target )
                       && !hasAncestorIn( closedNodes, target ) ) {
                    if ( !callback.visitEdge( n1, ce, target, iterations ) ) {
                      return;
                    }
                    newNodes.add( target );
                  }
                }
              } else if ( n1 == n2 ) {
                // Other edges are followed only from n1 itself, never from its ancestors, and
                // closed nodes do not block them.
                NodeHandle target = ce.getTarget();
                callback.onEdge( n1, ce, target, iterations );
                if ( visitedNodes.add( target ) ) {
                  if ( !callback.visitEdge( n1, ce, target, iterations ) ) {
                    return;
                  }
                  newNodes.add( target );
                }
              }
              ec.advance();
              if ( postevents ) break;
            }
            // Climbing parentOf until it returns null makes the scan cover every ancestor of n1.
            n2 = graphView.parentOf( n2 );
            if ( postevents ) break;
          }
        }
        // Bit 2 repeats the scan over incoming edges, reaching sources instead of targets.
        if ( ( modeFlags & MODE_EDGES ) != MODE_EDGES ) continue;
        NodeHandle n2 = n1;
        while ( n2 != null ) {
          EdgeCursor ec = n2.inEdges();
          while ( ec.hasNext() ) {
            Edge2 ce = ec.edge();
            if ( graphView.isTreeEdge( ce ) ) {
              NodeHandle target = graphView.targetNode( ce );
              if ( target == n1 || hasAncestorIn( closedNodes, target ) ) {
                NodeHandle source = graphView.sourceNode( ce );
                callback.onEdge( n1, ce, source, iterations );
                if ( visitedNodes.add( source )
                     && !hasAncestorIn( closedNodes, source ) ) {
                  if ( !callback.visitEdge( n1, ce, source, iterations ) ) {
                    return;
                  }
                  newNodes.add( source );
                }
              }
            } else if ( n1 == n2 ) {
              NodeHandle source = ce.getSource();
              callback.onEdge( n1, ce, source, iterations );
              if ( visitedNodes.add( source ) ) {
                if ( !callback.visitEdge( n1, ce, source, iterations ) ) {
                  return;
                }
                newNodes.add( source );
              }
            }
            ec.advance();
            if ( postevents ) break;
          }
          n2 = graphView.parentOf( n2 );
          if ( postevents ) break;
        }
      }
      // The next round expands only the nodes first reached in this round.
      openNodes = newNodes;
      // shouldContinue is asked after each round, so returning false stops propagation even when
      // the frontier is not empty.
      if ( !callback.shouldContinue( iterations ) ) {
        return;
      }
    }
  }

  // Checks whether an ancestor of the node is closed; if so, the ancestors
  // passed on the way up are closed too.
  private boolean hasAncestorIn( Set closedNodes, NodeHandle node ) {
    final boolean postevents = NodeRealizerImplHandle.enabled;
    // Nothing is ever closed in undirected runs, so the check returns false at once there.
    if ( closedNodes.isEmpty() ) return false;
    ArrayList history = new ArrayList();
    // Only proper ancestors are checked, never the node itself. Example: with chain A > B > C and
    // A closed, checking C passes B, finds A closed, adds B to the set and returns true. Later
    // checks below B then stop at B.
    for ( NodeHandle n1 = graphView.parentOf( node );
          n1 != null; n1 = graphView.parentOf( n1 ) ) {
      boolean ancestorClosed = closedNodes.contains( n1 );
      if ( postevents ) return ancestorClosed;
      if ( ancestorClosed ) {
        closedNodes.addAll( history ); return true;
      }
      history.add( n1 );
      if ( postevents ) break;
    }
    return false;
  }
  PropagationTool( GraphTreeModel graphView, byte mode,
                   int maxIterations, boolean directed ) {
    this.graphView = graphView;
    this.maxIterations = maxIterations;
    this.directed = directed;
    modeFlags = modeFromByte( mode );
  }

  /**
   * Byte 1 selects outgoing scanning only and 2 incoming only; any other value, such as 0 or 3,
   * selects both.
   */
  private static int modeFromByte( byte mode ) {
    switch ( mode ) {
      case 1: return MODE_NODES;
      case 2: return MODE_EDGES;
    }
    return MODE_BOTH;
  }
}
