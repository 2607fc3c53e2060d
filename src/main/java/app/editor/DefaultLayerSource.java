/*
 * Lists the view's items in one order: with kinds bit 1 the nodes, taken in paint order, are split
 * into group nodes and plain nodes; with bit 2 the edges follow the groups; the plain nodes come
 * last.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;

/**
 * Group nodes first, then the edges, then the other nodes, as the view paints them.
 */
public class DefaultLayerSource implements LayerSource {
    public Iterator elements(final GraphView graph, final int kinds) {
        final List groups = new ArrayList();
        final List nodes = new ArrayList();
        for (NodeCursorHandle c = graph.nodesInPaintOrder(); c.ok(); c.next()) {
            // A view without a group model treats every node as a plain node.
            final boolean group = graph.getGroupModel() != null && graph.getGroupModel().isGroupNode(c.node());
            if ((kinds & 1) != 0) {
                (group ? groups : nodes).add(c.node());
            }
        }
        if ((kinds & 2) != 0) {
            for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
                groups.add(c.edge());
            }
        }
        groups.addAll(nodes);
        return groups.iterator();
    }
}
