package app.editor;

import app.reflect.NodeCursorHandle;

/**
 * Selects, in its graph, the nodes of each selection handed to it.
 */
class SelectionHost {
    private final GraphView graph;

    SelectionHost(final GraphView graph) {
        this.graph = graph;
    }

    /**
     * Adds the info's nodes to the graph's selection. Nodes already selected stay selected, and
     * none are deselected.
     */
    static void select(final SelectionHost host, final SelectionInfo info) {
        for (NodeCursorHandle c = info.nodes.cursor(); c.ok(); c.next()) {
            host.graph.setSelected(c.node(), true);
        }
    }
}
