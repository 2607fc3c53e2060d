package app.util;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Marks nodes and edges of a graph in rounds: the marks of a round count once it is flushed, and
 * a reset drops the marks of the round begun.
 */
public class NodeMarker {
    private final GraphHandle graph;
    private final HashMap nodes = new HashMap();
    private final HashSet edges = new HashSet();
    private final HashMap pendingNodes = new HashMap();
    private final HashSet pendingEdges = new HashSet();

    public NodeMarker(GraphHandle graph) {
        this.graph = graph;
    }

    public void reset() {
        // Only the round begun is dropped; flushed marks remain.
        pendingNodes.clear();
        pendingEdges.clear();
    }

    public void mark(NodeHandle node, boolean marked) {
        // A second mark of the same node in a round replaces the first; false is stored too.
        pendingNodes.put(node, Boolean.valueOf(marked));
    }

    public void markAll(NodeList2 list, boolean marked) {
        for (NodeCursorHandle nc = list.nodes(); nc.ok(); nc.next()) {
            mark(nc.node(), marked);
        }
    }

    public void markEdge(Edge2 edge) {
        pendingEdges.add(edge);
    }

    public void flush() {
        // Round marks overwrite flushed ones for the same node.
        nodes.putAll(pendingNodes);
        edges.addAll(pendingEdges);
        reset();
    }
}
