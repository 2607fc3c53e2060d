/*
 * Pairs nodes and edges of the main graph with counterparts in a secondary graph, using four
 * weak-valued maps: one per item kind and per direction. linkNodes and linkEdges write the forward
 * and the reverse entry together, so lookups work from either side. applyLayout wraps this object
 * in a ModelWrapper view and hands it, with the given node and edge collections, to a
 * LayoutApplier that works on both graphs. clearMaps empties all four maps at once.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.CollectionViews;
import app.util.CopyFactoryHandle;
import app.util.LayoutApplier;

import java.util.Collection;

final class BidirectionalMaps {
  final GraphView graph;
  final CopyFactoryHandle view;
  final GraphView secondaryGraph;
  private final WeakValueMap edgeForwardMap;
  private final WeakValueMap nodeForwardMap;
  private final WeakValueMap edgeReverseMap;
  private final WeakValueMap nodeReverseMap;

  BidirectionalMaps( GraphView graph, CopyFactoryHandle view,
                     GraphView secondaryGraph ) {
    this.graph = graph;
    this.view = view;
    this.secondaryGraph = secondaryGraph;
    edgeForwardMap = new WeakValueMap();
    nodeForwardMap = new WeakValueMap();
    edgeReverseMap = new WeakValueMap();
    nodeReverseMap = new WeakValueMap();
  }

  NodeHandle reverseNode( NodeHandle n1 ) {
    return (NodeHandle) nodeReverseMap.get( n1 );
  }

  NodeHandle forwardNode( NodeHandle n1 ) {
    return (NodeHandle) nodeForwardMap.get( n1 );
  }

  Edge2 forwardEdge( Edge2 ce1 ) {
    return (Edge2) edgeForwardMap.get( ce1 );
  }

  Edge2 reverseEdge( Edge2 ce1 ) {
    return (Edge2) edgeReverseMap.get( ce1 );
  }

  void applyLayout( Collection nodes, Collection edges ) {
    new LayoutApplier( createView() ).apply(
      graph, CollectionViews.nodes( nodes ),
      CollectionViews.edges( edges ), secondaryGraph );
  }

  void clearMaps() {
    edgeForwardMap.clear();
    nodeForwardMap.clear();
    edgeReverseMap.clear();
    nodeReverseMap.clear();
  }

  /**
   * Both directions are written in one call, so reverseNode(forwardNode(n1)) returns n1 while the
   * entries are held.
   */
  void linkNodes( NodeHandle n1, NodeHandle n2 ) {
    nodeForwardMap.put( n1, n2 );
    nodeReverseMap.put( n2, n1 );
  }

  void linkEdges( Edge2 ce1, Edge2 ce2 ) {
    edgeForwardMap.put( ce1, ce2 );
    edgeReverseMap.put( ce2, ce1 );
  }

  /**
   * Builds a new ModelWrapper around this object on every call, so each applyLayout run gets its
   * own view.
   */
  CopyFactoryHandle createView() {
    return new ModelWrapper( this );
  }
}
