package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.CopyFactoryHandle;

import java.util.Iterator;

/**
 * Removes nodes from a graph together with their layout: the copies the graphs made from it hold
 * of them.
 */
final class LayoutRemovalJob {
  private final RemovalContext context;
  /** The factory that puts copies back into the graph; null when it is no graph made from the model. */
  final CopyFactoryHandle restore;
  private final RemovalFilter filter;

  LayoutRemovalJob( RemovalContext context, CopyFactoryHandle restore, RemovalFilter filter ) {
    this.context = context;
    this.restore = restore;
    this.filter = filter;
  }

  /**
   * Removes the nodes, recorded on the graph from, out of the graph; each removed node goes into
   * redo when that is given.
   */
  void apply( GraphHandle from, NodeCursorHandle nodes, GraphHandle graph, NodeList2 redo ) {
    // The cursor is used from where it stands to its end and is not reset.
    for ( ; nodes.ok(); nodes.next() ) {
      if ( filter != null && !filter.acceptRemoval( nodes.node() ) ) {
        continue;
      }
      // Gives null when the node has no counterpart in graph; such a node is skipped.
      NodeHandle n = RemovalContext.resolveNode( context, from, nodes.node(), graph );
      if ( n == null ) {
        continue;
      }
      for ( Iterator i = RemovalContext.viewsOf( context, graph ); i.hasNext(); ) {
        BidirectionalMaps maps = (BidirectionalMaps) i.next();
        NodeHandle copy = maps.forwardNode( n );
        // Removes the copy only while it still lives in that view's secondary graph.
        if ( copy != null && copy.getGraph() == maps.secondaryGraph ) {
          maps.secondaryGraph.removeNode( copy );
        }
      }
      // The copies go before the node itself.
      graph.removeNode( n );
      if ( redo != null ) {
        // redo gets the node removed from graph, not the cursor's node from the graph from.
        redo.add( n );
      }
    }
  }
}
