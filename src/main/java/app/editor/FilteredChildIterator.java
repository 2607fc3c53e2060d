/*
 * Walks a node's outgoing edges across repeated test calls, handing edges to the shared
 * traversal's queue and reporting when the cursor runs out.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

/**
 * Step condition that enqueues the outgoing edges of a node.
 */
final class FilteredChildIterator implements Condition {

  private final EdgeCursor myAdjCursor;

  private final FilteredTraversal itO;

  FilteredChildIterator(final FilteredTraversal oTraversal, final NodeHandle curNode) {
      this.itO = oTraversal;

    this.myAdjCursor = curNode.outEdges();
    this.myAdjCursor.rewind();
  }

  /**
   * @see Condition#test()
   */
  public boolean test() {
    Edge2 curAdj;
    // The loop stops once the shared queue is non-empty, so the next call resumes at the following
    // edge.
    while(myAdjCursor.isValid() && itO.queue.isEmpty()) {
      curAdj = myAdjCursor.edge();
      // Edges to unvisited targets are enqueued, and hidden edges are enqueued even when their
      // target was already visited.
      if(!itO.visited.get(curAdj.getTargetNode().getIndex()) || curAdj.isHidden()) {
        itO.enqueue(curAdj);
      }
      myAdjCursor.skip();
    }
    return !(myAdjCursor.isValid());
  }
}
