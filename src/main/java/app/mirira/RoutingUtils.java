package app.mirira;

import java.awt.geom.Rectangle2D;

import app.editor.GraphView;
import app.reflect.NodeCursorHandle;

/**
 * Helpers for placing graph parts.
 */
public class RoutingUtils {
    /**
     * The box of the given nodes of the view, read from the start of the cursor; empty for none.
     */
    public static Rectangle2D computePasteBounds(final GraphView view, final NodeCursorHandle nodes) {
        Rectangle2D r = null;
        // toFirst rewinds the cursor, so one already moved still yields every node.
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            final Rectangle2D b = view.getRealizer(nodes.node()).getBounds();
            // The first box is taken as is; each later one is joined with createUnion.
            r = r == null ? b : r.createUnion(b);
        }
        // No nodes gives an empty box at the origin, not null.
        return r == null ? new Rectangle2D.Double() : r;
    }

    /**
     * Removes the bends of the edge; its end points stay.
     */
    public static void resetBends(final GraphModelBase graph, final app.reflect.Edge2 edge) {
        graph.getEdgePath(edge).clearBends();
    }
}
