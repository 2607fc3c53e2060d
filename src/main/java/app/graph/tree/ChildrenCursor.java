package app.graph.tree;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * This class defines a cursor that walks the tree structure below a node.
 */

final class ChildrenCursor extends CursorBase {

    private final GraphTreeModel owner;

    /**
     * The edge is set to the parent's first child edge; null means the cursor starts with an empty
     * level.
     */
    ChildrenCursor(GraphTreeModel owner, NodeHandle parent) {
        super(owner, parent);
        this.owner = owner;
        edge = firstChildOf(parent);
    }

    Edge2 firstChildOf(NodeHandle parent) {
        return parent.getHeadB();
    }

    Edge2 nextSiblingOf(Edge2 child) {
        return child.nextInEdge();
    }

    /**
     * Walks depth-first: nextEdge holds where to resume after a level ends, and endEdge marks
     * where the walk stops.
     */
    void advance() {
        Edge2 outgoing;

        //
        // When the current level is exhausted, climb back up until an
        // edge is found or the end edge is reached.
        //

        while (true) {
            if (edge == null) {
                outgoing = nextEdge;
                if (GraphTreeModel.flag) break;

                if (outgoing == endEdge) {
                    node = null;
                    hasNode = false;
                    return;
                }

                edge = nextEdge;
                nextEdge = edge.target().getHeadA();
                edge = nextSiblingOf(edge);
                if (!GraphTreeModel.flag) continue;
            }
            outgoing = edge;
            break;
        }

        NodeHandle treeNode = outgoing.source();

        // Tree nodes are mapped back to graph nodes through the reverse map.
        node = (NodeHandle)GraphTreeModel.reverseMap(owner).get(treeNode);
        hasNode = true;

        // The walk goes into a tree node's children only when the graph node is not already
        // reported as having children itself.
        if (treeNode.degree() > 0 && !owner.hasChildren(node)) {
            nextEdge = edge;
            edge = firstChildOf(treeNode);
            if (!GraphTreeModel.flag) return;
        }
        edge = nextSiblingOf(edge);
    }
}
