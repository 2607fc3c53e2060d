/*
 * Per-node sequencing record. Through it a layer sets the node's owning layer and list index, and
 * it also sets the node, sortable item and cursor and looks up edge slots.
 */
package app.layout.ordering;

import app.layout.NodeData;
import app.mirira.Layer;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;

interface SequenceNode extends NodeSlot
{
  void setOwner( Layer owner );

  void setIndex( int i );

  void setNode( NodeHandle node );

  void setSequence( SortableItem item );

  NodeCursor findEdgeSlot( Edge2 key );

  void setCursor( NodeCursor crs );

  NodeData getTarget();
}
