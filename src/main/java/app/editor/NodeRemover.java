/*
 * Removal task that walks its inherited node list and removes from the target graph each node the
 * context's filter accepts. Each node is first mapped to that graph through
 * RemovalContext.resolveNode. nextState records every removed node into a new NodeRemover and
 * returns it, so the returned task holds exactly what was removed; apply removes without
 * recording.
 */
package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

final class NodeRemover extends RemovalTask {
  private final RemovalContext context;

  NodeRemover( RemovalContext ctx, GraphHandle graph ) {
    super(graph);
    this.context = ctx;
  }

  NodeRemover( RemovalContext ctx, GraphHandle graph, NodeHandle sel ) {
    super( graph, sel );
    this.context = ctx;
  }

  NodeRemover( RemovalContext ctx, GraphHandle graph, NodeList2 sel ) {
    super( graph, sel );
    this.context = ctx;
  }

  public NodeStateChooser nextState( GraphHandle graph ) {
    NodeRemover redo = new NodeRemover( context, graph );
    removeNodes( graph, redo );
    return redo;
  }

  public void apply( GraphHandle graph ) {
    removeNodes( graph, null );
  }

  private void removeNodes(
    GraphHandle graph, NodeRemover redo ) {
    RemovalFilter filter = RemovalContext.filterFor( context, graph );
    for ( NodeCursorHandle cursor = node.nodes(); cursor.hasNext(); ) {
      // A null filter lets every node through.
      if ( filter == null || filter.acceptRemoval( cursor.current() ) ) {
        NodeHandle n = RemovalContext.resolveNode(
          context, graphView, cursor.current(), graph );
        // Nodes that resolve to null are neither removed nor recorded.
        if ( n != null ) {
          graph.removeNode( n );
          if ( redo != null ) redo.record( n );
        }
      }
      // The cursor advances on every path, including rejected and unresolved nodes, so no node
      // stalls the loop.
      cursor.advance();
    }
  }
}
