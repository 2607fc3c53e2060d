package app.editor;

import app.reflect.EdgeCursor;

/**
 * Condition that hands the edges of a node to the enclosing search while its
 * queue is empty; it holds once all edges have been handled.
 */
final class NeighborIterator implements Condition {
    /**
     * Node to which no edge is followed back.
     */
    private final app.reflect.NodeHandle startNode;

    /**
     * Iterator used for edge-iteration.
     */
    private final EdgeCursor edgeIterator;

    private final SpanningTreeSearch outer;

    /**
     * @param startNode node to which no edge is followed back
     */
    NeighborIterator(SpanningTreeSearch outer, final app.reflect.NodeHandle startNode, final app.reflect.NodeHandle node) {
        this.outer = outer;
        this.startNode = startNode;
        // Edges are visited in the order reverseIteratorA gives.
        this.edgeIterator = node.reverseIteratorA();
    }


    /**
     * Resumes from the cursor on each call and stops as soon as the queue is non-empty; returns
     * true only once every edge has been seen.
     */
    public boolean test() {
        while (edgeIterator.ok()) {
            if (!outer.queue.isEmpty()) {
                break;
            }
            final app.reflect.Edge2 currentEdge = edgeIterator.edge();
            // The target is mapped through nodeMap before the root, visited and start checks.
            final app.reflect.NodeHandle newNode = outer.nodeMap.lookup(currentEdge.target());

            // accept an edge that:
            // - is not a self loop
            // - leads to the root or to a visited node
            // - does not lead back to the start node
            if (!currentEdge.isSelfLoop()
                    && (newNode == SpanningTreeSearch.root(outer) || outer.visited.get(newNode.index()))
                    && newNode != startNode) {
                outer.addEdge(currentEdge);
            }
            edgeIterator.next();
        }
        return !edgeIterator.ok();
    }
}
