package app.graph.tree;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * A walk over the mirror tree below a tree node: edge is the link of the tree node to report
 * next, nextEdge where to climb back to when a level ends, endEdge the parent's own link, where
 * the walk ends. Each advance puts the next node into node, or clears hasNode at the end.
 */
abstract class CursorBase {
    Edge2 edge;
    Edge2 nextEdge;
    final Edge2 endEdge;
    NodeHandle node;
    boolean hasNode;

    CursorBase(GraphTreeModel owner, NodeHandle parent) {
        // Both start at the parent's head link. node stays unset and hasNode false until the first
        // advance.
        endEdge = nextEdge = parent.getHeadA();
    }

    abstract void advance();
}
