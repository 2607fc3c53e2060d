package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Moves the edges of nodes onto an anchor node, one at a time: a moved edge waits in pending until
 * flush changes its source, and the walk over a node's edges pauses while one waits.
 */
final class EdgeMover {
    final GraphTreeModel graph;
    /** Indices of the nodes whose edges stay where they are. */
    final BitSet flagged;
    /**
     * Edges waiting for flush; every flush empties it.
     */
    final ArrayList pending = new ArrayList();
    private final NodeHandle anchor;

    EdgeMover(GraphTreeModel graph, NodeHandle anchor, BitSet flagged) {
        // The flagged set is kept as given, so later changes to it are seen here.
        this.graph = graph;
        this.anchor = anchor;
        this.flagged = flagged;
    }

    static NodeHandle getAnchor(EdgeMover mover) {
        return mover.anchor;
    }

    void moveEdge(Edge2 e) {
        pending.add(e);
    }

    /**
     * Gives the waiting edges the anchor as their source.
     */
    void flush() {
        for (Object e : pending) {
            // Only the source changes; the target stays.
            graph.graph().changeEdge((Edge2) e, anchor, ((Edge2) e).target());
        }
        pending.clear();
    }

    /**
     * Moves the edges of the node onto the anchor, but for loops, edges into the excluded node and
     * edges into flagged nodes other than the anchor.
     */
    void moveEdges(NodeHandle node, NodeHandle excluded) {
        // flush runs as long as the walk's hasNext answers false; the loop ends at the first true.
        for (FilteredEdgeIterator walk = new FilteredEdgeIterator(this, excluded, node); !walk.hasNext(); ) {
            flush();
        }
    }
}
