package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.Selection;

import java.util.ArrayList;

/**
 * The k shortest source-to-target paths, cheapest first, by sidetrack heaps over the shortest
 * path tree towards the target (Eppstein). PathSelection walks them; this class holds the heaps.
 */
public class PathEnumerator {
    private NodeHandle[] nodeArray;
    private SearchNode[] heaps;
    private Mapper sidetrackCosts;
    private Mapper sidetrackFlags;

    /**
     * A cursor whose values are the paths as NodeSets of edges, at most k of them; edge costs
     * must not be negative.
     */
    public static Selection paths(GraphHandle graph, DataMap edgeCosts, NodeHandle source, NodeHandle target,
                                  int k) {
        return new PathSelection(new PathEnumerator(), graph, edgeCosts, source, target, k, k);
    }

    /**
     * Appends the tree edges from from to to.
     */
    void appendTreePath(NodeHandle from, NodeHandle to, BooleanPropertyMap treeEdges, NodeSet path) {
        // Follows each node's tree edge to its target until reaching to. from equal to to appends
        // nothing.
        for (NodeHandle v = from; v != to; ) {
            Edge2 e = (Edge2) treeEdges.get(v);
            path.add(e);
            v = e.target();
        }
    }

    /**
     * The heap of the node at index: its sidetracks, cheapest as the node's edge and the rest as
     * its list, put into the heap of its tree parent without changing that one.
     */
    void buildHeap(int index, int parentIndex) {
        ArrayList out = new ArrayList();
        for (EdgeCursor c = nodeArray[index].outEdgeIterator(); c.ok(); c.next()) {
            // Only edges flagged as sidetracks go into the heap.
            if (sidetrackFlags.getBool(c.edge())) {
                out.add(c.edge());
            }
        }
        // A negative parentIndex marks a tree root, whose heap starts out empty.
        SearchNode parent = parentIndex < 0 ? null : heaps[parentIndex];
        // A node with no sidetracks shares its parent's heap as it is.
        if (out.isEmpty()) {
            heaps[index] = parent;
            return;
        }
        // Sorting by sidetrack cost makes the cheapest edge the heap node's edge and keeps the
        // rest of the list ascending.
        out.sort((a, b) -> Double.compare(sidetrackCosts.getDouble(a), sidetrackCosts.getDouble(b)));
        heaps[index] = insert(parent, new SearchNode((Edge2) out.remove(0), out));
    }

    private SearchNode insert(SearchNode heap, SearchNode node) {
        if (heap == null) {
            return node;
        }
        // A strictly cheaper node becomes the new top, with the whole old heap as its left child.
        // Ties go further down.
        if (sidetrackCosts.getDouble(node.edge) < sidetrackCosts.getDouble(heap.edge)) {
            node.left = heap;
            return node;
        }
        // Works on a copy of the top so the parent heap, which other nodes share, is never
        // changed. The copy inserts into the right child and then swaps the children.
        SearchNode top = heap.copy();
        top.left = insert(heap.right, node);
        top.right = heap.left;
        return top;
    }

    /**
     * Static accessors let other classes of the package fill and read these fields.
     */
    static void setNodeArray(PathEnumerator e, NodeHandle[] nodes) {
        e.nodeArray = nodes;
    }

    static void setHeaps(PathEnumerator e, SearchNode[] heaps) {
        e.heaps = heaps;
    }

    static SearchNode[] getHeaps(PathEnumerator e) {
        return e.heaps;
    }

    static void setSidetrackCosts(PathEnumerator e, Mapper costs) {
        e.sidetrackCosts = costs;
    }

    static Mapper getSidetrackCosts(PathEnumerator e) {
        return e.sidetrackCosts;
    }

    static void setSidetrackFlags(PathEnumerator e, Mapper flags) {
        e.sidetrackFlags = flags;
    }

    static Mapper getSidetrackFlags(PathEnumerator e) {
        return e.sidetrackFlags;
    }
}
