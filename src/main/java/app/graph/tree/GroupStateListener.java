/*
 * Listens to GraphTreeModel events and, for changed nodes that are not pinned, brings the node's
 * realizer in line with the model. A FoldingRealizer gets its folded flag from hasSubgraph. A
 * RealizerBase makes child 0 active for group nodes and child 1 otherwise. The enabled flag is
 * refreshed from isPinned on kind 6 events, and while it is false the child switched in is moved
 * to child 0's place.
 */
package app.graph.tree;

import app.editor.GraphView;
import app.editor.NodeRealizerImplHandle;
import app.graph.RealizerBase;
import app.reflect.NodeHandle;

// Keeps a changed node's realizer in line with the node's folder or group state.
public class GroupStateListener implements GraphEventListener
{
  boolean enabled = true;
  boolean reversed;
  
  public boolean isReversed()
  {
    return reversed;
  }
  public void setReversed(boolean reversed) {
    this.reversed = reversed;
  }
  
  public void handleEvent(StructureEvent evt) {
    // The event source is cast to GraphTreeModel, so any other source fails here.
    GraphTreeModel src = (GraphTreeModel)evt.getSource();
    
    if (evt.getKind() == 6) {
        enabled = src.isPinned((NodeHandle) evt.getNode());
    }

    if (evt.getKind() == 4) {
      NodeHandle node = (NodeHandle) evt.getNode();
      NodeRealizerImplHandle nr = ( (GraphView) node.getGraph()).getRealizer(node);
      {
        if (src.isPinned(node)) {
          ;
        }
        else
        {
          if (nr instanceof FoldingRealizer) {
            ( (FoldingRealizer) nr).setFolded(src.hasSubgraph(node));
          }
          else if (nr instanceof RealizerBase) {
            RealizerBase grng = ( (RealizerBase) nr);
            // Read before the active child changes so that, in reversed mode, the previous closed
            // state can be put back afterwards.
            boolean closed = grng.isClosed();
            if (src.isGroupNode(node))
            {
              NodeRealizerImplHandle v = grng.getChild(0);
              grng.setActive(v);
              if (isReversed())
              {
                grng.setClosed(closed);
              }
              if (v instanceof FoldingRealizer) {
                ( (FoldingRealizer) v).setFolded(false);
              }
            }
            else
            {
              NodeRealizerImplHandle h = grng.getChild(1);
              grng.setActive(h);
              if (isReversed())
              {
                grng.setClosed(closed);
              }
              // move the newly active realizer to where the first child is
              if (!enabled)
              {
                h.setLocation(grng.getChild(0).getX(), grng.getChild(0).getY());
              }
              if (h instanceof FoldingRealizer) {
                ( (FoldingRealizer) h).setFolded(true);
              }
            }
          }
        }
      }
    }
  }
}
