/*
 * Places each listed node that has edges below its neighbours, and leaves nodes without edges
 * where they are.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Puts new nodes below the nodes they are linked to, centred under them.
 */
class NodePlacer {
    static void place(final GraphView graph, final NodeList2 nodes) {
        for (NodeCursorHandle c = nodes.nodes(); c.ok(); c.next()) {
            final NodeHandle n = c.node();
            double x = 0;
            double bottom = Double.NEGATIVE_INFINITY;
            int count = 0;
            // Nodes are placed in list order, so a neighbour placed earlier is read at its new
            // place.
            for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
                final Edge2 e = ec.edge();
                final NodeRealizerImplHandle r = graph.getRealizer(e.opposite(n));
                x += r.getCenterX();
                bottom = Math.max(bottom, r.getY() + r.getHeight());
                count++;
            }
            if (count > 0) {
                final NodeRealizerImplHandle r = graph.getRealizer(n);
                // Neighbours centred at x 100 and 200 with bottoms 50 and 80, and a node 30 high:
                // the node gets centre (150, 135), so its top is 40 below 80.
                r.setCenter(x / count, bottom + 40 + r.getHeight() / 2);
            }
        }
    }
}
