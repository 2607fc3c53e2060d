/*
 * Holds one layer: its rank, type byte, node list and edge set. Each node's SequenceNode in the
 * owning LayerModel's nodeInfos is kept pointing at this layer and at the node's position in the
 * list. addNode, reorderNodes and removeNode rewrite those positions as the list changes. getRank
 * first lets the model refresh when it is dirty, and commit reports the rank back to the model.
 */
package app.layout.ordering;

import app.layout.routing.LayerInfo;
import app.mirira.Layer;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.PointList;

final class RankLayer implements Layer
{
  int rank;
  byte type;
  LayerInfo layer;
  NodeList2 nodes;
  NodeSet edges;
  private final LayerModel outer;


  public void commit()
  {
    // A negative rank is refused before the model is told. Because commit reads the rank through
    // getRank, a pending refresh runs first.
    if ( rank < 0 )
      throw new IllegalStateException();

    outer.rankChanged( getRank() );
  }


  public RankLayer( LayerModel outer, byte type, int rank )
  {
    this.outer = outer;
    this.layer = null;
    this.nodes = new NodeList2();
    this.edges = new NodeSet();
    this.rank = rank;
    this.type = type;
  }


  public LayerInfo getLayer()
  {
    return layer;
  }


  public void setLayer( LayerInfo layer )
  {
    this.layer = layer;
  }


  public void addNode( NodeHandle node )
  {
    // Every added node needs an entry in nodeInfos, or setOwner is called on null. Its index is
    // the list size before the add, so indices run 0, 1, 2 in insertion order.
    SequenceNode t1 = (SequenceNode)outer.nodeInfos.get( node );
    t1.setOwner( this );
    t1.setIndex( nodes.size() );
    nodes.add( node );
  }


  public int getRank()
  {
    if ( outer.dirty )
      outer.refresh();

    return rank;
  }


  public NodeList2 getNodes()
  {
    return nodes;
  }


  public byte getType()
  {
    return type;
  }


  public void reorderNodes( PointList order )
  {
    boolean stop = Globals.stopEarly;

    // The new order must list exactly as many nodes as the layer holds, because the existing list
    // cells are overwritten in place.
    if ( order.size() != nodes.size() )
      throw new IllegalArgumentException();

    int index = 0;

    NodeCursor orderCrs = order.firstCell();
    NodeCursor nodeCrs = nodes.firstCell();

    while ( orderCrs != null )
    {
      NodeHandle node = (NodeHandle)orderCrs.current();

      nodeCrs.set( node );
      ( (SequenceNode)outer.nodeInfos.get( node ) ).setIndex( index );

      ++index;

      orderCrs = orderCrs.next();
      nodeCrs = nodeCrs.next();

      if ( stop )
        break;
    }
  }


  public void removeNode( NodeHandle n0 )
  {
    boolean stop = Globals.stopEarly;

    int index = 0;
    NodeCursor crs = nodes.firstCell();

    while ( crs != null )
    {
      NodeHandle node = (NodeHandle)crs.current();

      // Nodes after the removed one get indices shifted down by one, so the indices stay equal to
      // list positions. The removed node keeps its old index.
      reindex:
      {
        if ( node == n0 )
        {
          nodes.removeCell( crs );

          if ( !stop )
            break reindex;
        }

        ( (SequenceNode)outer.nodeInfos.get( node ) ).setIndex( index );
        ++index;
      }

      crs = crs.next();

      if ( stop )
        break;
    }
  }


  public PointList getEdges()
  {
    return edges;
  }


  public void addEdge( Edge2 edge )
  {
    edges.add( edge );
  }


  public NodeList2 getNodeList()
  {
    return getNodes();
  }
}
