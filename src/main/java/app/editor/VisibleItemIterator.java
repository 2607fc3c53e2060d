/*
 * Walks a node's incoming edges across repeated test calls, passing each visible edge whose source
 * is already visited to the shared traversal, and marks the node visited once its edges run out.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

/**
 * Step condition that visits the incoming edges of a node.
 */
final class VisibleItemIterator implements Condition {
  private final EdgeCursor myAdjCursor;
  
  private final NodeHandle curNode;
  
  private final VisibleItemTraversal itO;

  VisibleItemIterator(final VisibleItemTraversal oTraversal,
          final NodeHandle curNode) {
      this.itO = oTraversal;
      this.curNode = curNode;
        
        this.myAdjCursor = curNode.inEdges();
  }

  /**
   * @see Condition#test()
   */
  public boolean test() {
    Edge2 curAdj;
    while(myAdjCursor.isValid() && itO.queue.isEmpty()) {
      curAdj = myAdjCursor.edge();
        // Hidden edges are skipped, and so are edges whose source node has not been visited yet.
        if (!curAdj.isHidden()) {
            if (itO.visited.get(curAdj.getSourceNode().getIndex())) {
                itO.visitEdge(curAdj);
            }
        }
      myAdjCursor.advance();
    }
    
    // The node is marked only after its last in-edge is handled, so it counts as unvisited while
    // edges are still pending.
    if(!myAdjCursor.isValid()) {
      // this node will never be visited again...
      itO.visited.set(curNode.getIndex());
    }
    return !myAdjCursor.isValid();
  }
}
