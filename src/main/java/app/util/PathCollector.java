package app.util;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.util.ArrayList;

/**
 * Hides nodes and edges of a graph for a while: each node or edge added is taken out of the
 * graph (a node with its edges), and commit or finish puts them all back. Collected edges are only
 * listed, not hidden.
 */
public class PathCollector {
    private final GraphHandle graph;
    private final NodeList2 nodes = new NodeList2();
    private final ArrayList hidden = new ArrayList();
    private final ArrayList edges = new ArrayList();

    public PathCollector(GraphHandle graph) {
        this.graph = graph;
    }

    public GraphHandle getGraph() {
        return graph;
    }

    /**
     * Hides a node with its edges, or an edge.
     */
    public void add(Object item) {
        if (item instanceof Edge2) {
            // An edge added on its own is recorded, then hidden.
            hidden.add(item);
            graph.hideEdge((Edge2) item);
            return;
        }
        NodeHandle node = (NodeHandle) item;
        // The node's edges are recorded while it is still in the graph, then the node is hidden.
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            // a self-loop comes twice, as out and as in edge
            if (!ec.edge().isSelfLoop() || !hidden.contains(ec.edge())) {
                hidden.add(ec.edge());
            }
        }
        nodes.add(node);
        graph.hideNode(node);
    }

    public void collect(Edge2 edge) {
        edges.add(edge);
    }

    /**
     * The hidden nodes, in the order they were hidden.
     */
    public NodeCursorHandle nodes() {
        return nodes.nodes();
    }

    /**
     * Puts back the hidden nodes, then the hidden edges.
     */
    public void commit() {
        // Nodes go back before edges so each edge finds its ends.
        for (NodeCursorHandle nc = nodes.nodes(); nc.ok(); nc.next()) {
            graph.reinsertNode(nc.node());
        }
        for (int i = 0; i < hidden.size(); i++) {
            graph.reinsertEdge((Edge2) hidden.get(i));
        }
        nodes.clear();
        hidden.clear();
        // Collected edges are dropped here as well.
        edges.clear();
    }

    public void finish() {
        commit();
    }

    // --- planar embedding: chains of leaves taken out and put back one by one ---

    public void record(NodeHandle node) {
        add(node);
    }

    /**
     * With restore set, puts the node back with those of its hidden edges whose other end is in
     * the graph.
     */
    public void record(NodeHandle node, boolean restore) {
        if (!restore) {
            add(node);
            return;
        }
        // Its edges to nodes still hidden stay hidden.
        nodes.remove(node);
        graph.reinsertNode(node);
        reinsertEdgesWithinGraph();
    }

    /**
     * Puts back the hidden edges whose ends are both in the graph.
     */
    private void reinsertEdgesWithinGraph() {
        // Runs backwards, so removing by index skips nothing; edges with an end still hidden stay
        // listed.
        for (int i = hidden.size() - 1; i >= 0; i--) {
            Edge2 e = (Edge2) hidden.get(i);
            if (graph.contains(e.source()) && graph.contains(e.target())) {
                graph.reinsertEdge(e);
                hidden.remove(i);
            }
        }
    }

    // partial layout: hidden nodes put back before the rest

    /**
     * Puts the nodes back, with edges too those of their hidden edges whose other end is in the
     * graph.
     */
    public void remove(NodeList2 back, boolean withEdges) {
        for (NodeCursorHandle nc = back.nodes(); nc.ok(); nc.next()) {
            // Only nodes this collector hid are put back.
            if (nodes.remove(nc.node())) {
                graph.reinsertNode(nc.node());
            }
        }
        if (withEdges) {
            reinsertEdgesWithinGraph();
        }
    }

    // --- a pass that may hide nodes through the collector: stop shows them again ---

    public void start() {
        // Puts back anything still hidden, so a pass starts from the full graph.
        commit();
    }

    public void stop() {
        commit();
    }
}
