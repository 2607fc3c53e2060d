package app.util;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.util.ArrayList;

/**
 * Hides nodes of a graph, each with its edges, for a while and shows them again with the edges
 * hidden with them. Nodes given as a list are hidden on commit.
 */
public class GraphHider {
    private final GraphHandle graph;
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();
    private final NodeList2 pending = new NodeList2();

    public GraphHider(GraphHandle graph) {
        this.graph = graph;
    }

    public void hide(NodeHandle node) {
        // A node not in the graph, including one already hidden, is skipped.
        if (!graph.contains(node)) {
            return;
        }
        // Edges are listed while the node is in the graph; an edge joining two hidden nodes is
        // listed twice.
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            edges.add(ec.edge());
        }
        nodes.add(node);
        graph.hideNode(node);
    }

    public void hideNodes(NodeList2 list) {
        pending.addAll(list.nodes());
    }

    public void commit() {
        for (NodeCursorHandle nc = pending.nodes(); nc.ok(); nc.next()) {
            hide(nc.node());
        }
        pending.clear();
    }

    public void hideAll() {
        // Walks a new list, not graph.nodes() itself, since hiding changes the graph.
        for (NodeCursorHandle nc = new NodeList2(graph.nodes()).nodes(); nc.ok(); nc.next()) {
            hide(nc.node());
        }
    }

    /**
     * Shows the hidden nodes not shown already, then their edges.
     */
    public void unhideAll() {
        // Nodes come back first so every edge finds its ends; the contains checks skip repeats.
        for (int i = 0; i < nodes.size(); i++) {
            if (!graph.contains((NodeHandle) nodes.get(i))) {
                graph.reinsertNode((NodeHandle) nodes.get(i));
            }
        }
        for (int i = 0; i < edges.size(); i++) {
            Edge2 e = (Edge2) edges.get(i);
            if (!graph.contains(e)) {
                graph.reinsertEdge(e);
            }
        }
        nodes.clear();
        edges.clear();
    }
}
