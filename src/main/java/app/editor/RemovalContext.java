package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Where removals are replayed: the model graph and the graphs made from it, linked through the
 * owner's maps, and the removal filter of each graph.
 */
class RemovalContext {
  final ModelOwner owner;
  /**
   * Keyed by graph; a graph with no entry has no filter.
   */
  private final Map filters = new HashMap();

  RemovalContext( ModelOwner owner ) {
    this.owner = owner;
  }

  void setFilter( GraphHandle graph, RemovalFilter filter ) {
    filters.put( graph, filter );
  }

  /**
   * The filter of the graph; null accepts every node.
   */
  static RemovalFilter filterFor( RemovalContext ctx, GraphHandle graph ) {
    return (RemovalFilter) ctx.filters.get( graph );
  }

  /**
   * The maps linking the graph with the model, or null when the graph is not made from it.
   */
  static BidirectionalMaps mapsOf( RemovalContext ctx, GraphHandle graph ) {
    // The owner's cache maps each graph made from the model to its maps.
    return (BidirectionalMaps) ModelOwner.getCache( ctx.owner ).get( graph );
  }

  /**
   * The copy factory that links copies into the graph, or null when the graph is not made from
   * the model.
   */
  static CopyFactoryHandle copyFactoryFor( RemovalContext ctx, GraphHandle graph ) {
    BidirectionalMaps maps = mapsOf( ctx, graph );
    return maps == null ? null : maps.createView();
  }

  /**
   * The node of the graph standing for a node of another graph: through the model, when the two
   * are different graphs. Null when there is none.
   */
  static NodeHandle resolveNode( RemovalContext ctx, GraphHandle from, NodeHandle n, GraphHandle graph ) {
    // Across graphs the node goes back to the model first, then forward into the target graph.
    if ( from != graph ) {
      BidirectionalMaps maps = mapsOf( ctx, from );
      // A graph with no maps is taken as the model itself, so its node counts as the model node.
      NodeHandle model = maps == null ? n : maps.reverseNode( n );
      maps = mapsOf( ctx, graph );
      n = maps == null || model == null ? model : maps.forwardNode( model );
    }
    // A node that does not belong to the target graph yields null.
    return n != null && n.getGraph() == graph ? n : null;
  }

  /**
   * The graphs made from the given one, with their links.
   */
  static Iterator viewsOf( RemovalContext ctx, GraphHandle graph ) {
    List views = new ArrayList();
    for ( Object maps : ModelOwner.getCache( ctx.owner ).values() ) {
      // Compared by identity: only maps whose graph is this very graph are gathered.
      if ( ( (BidirectionalMaps) maps ).graph == graph ) {
        views.add( maps );
      }
    }
    return views.iterator();
  }
}
