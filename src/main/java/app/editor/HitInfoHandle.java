/*
 * Finds what lies at a world point of a graph view. The constructor does all the work once: it
 * fills a node list and, only when no node matched, an edge set. The getters then only read those
 * two collections.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.Selection;

/**
 * What lies at a world point of a GraphView: the candidate nodes whose boxes hold it, topmost
 * (last painted) first, and the edges passing near it.
 */
public class HitInfoHandle {
    private final NodeList2 nodes = new NodeList2();
    private final NodeSet edges = new NodeSet();

    public HitInfoHandle(final GraphView graph, final NodeCursorHandle candidates, final double x,
                         final double y, final boolean firstOnly) {
        // Walks the candidates from last to first, so the list holds them in reverse cursor order
        // and its first entry is the last matching candidate. With firstOnly it returns after that
        // one, so edges are never checked.
        for (candidates.toLast(); candidates.ok(); candidates.prev()) {
            final NodeHandle n = candidates.node();
            if (graph.getRealizer(n).containsPoint(x, y)) {
                nodes.add(n);
                if (firstOnly) {
                    return;
                }
            }
        }
        // Edges are tested only when no node was hit, each within a tolerance of 3 around (x, y),
        // so a node lying over an edge hides the edge.
        if (nodes.isEmpty()) {
            for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
                if (graph.getRealizer(c.edge()).intersects(x, y, 3)) {
                    edges.add(c.edge());
                }
            }
        }
    }

    public boolean hasNodes() {
        return !nodes.isEmpty();
    }

    public Selection getSelection() {
        return nodes.cursor();
    }

    public NodeHandle getHitNode() {
        return nodes.isEmpty() ? null : nodes.firstNode();
    }

    public Edge2 getHitEdge() {
        return edges.isEmpty() ? null : edges.firstEdge();
    }

    /**
     * Same result as getHitNode, or null when no node was hit.
     */
    public NodeHandle getNode() {
        return getHitNode();
    }
}
