package app.layout;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.Selection;

import java.awt.geom.Rectangle2D;

/**
 * Bounds of parts of a layout graph.
 */
public final class LayoutBounds {
    private LayoutBounds() {
    }

    /**
     * The union of the node boxes and the points of the edge paths; an empty rectangle at the
     * origin when there is nothing.
     */
    public static Rectangle2D computeBounds(GraphModelBase graph, NodeCursorHandle nodes, EdgeCursor edges,
                                            boolean inheritBounds, boolean compactBounds, boolean useLabelSize) {
        // Stays null until the first item, so the origin is included only when an item covers it.
        Rectangle2D result = null;
        // Advances the given cursors to their end; a caller needs fresh cursors to walk the same
        // items again.
        for (; nodes.ok(); nodes.next()) {
            NodeHandle n = nodes.node();
            Rectangle2D box = new Rectangle2D.Double(graph.getNodeX(n), graph.getNodeY(n),
                graph.getNodeWidth(n), graph.getNodeHeight(n));
            if (result == null) {
                result = box;
            } else {
                result.add(box);
            }
        }
        for (; edges.ok(); edges.next()) {
            for (Selection s = graph.getEdgePathPoints(edges.edge()).cursor(); s.ok(); s.next()) {
                Point2 p = (Point2) s.current();
                if (result == null) {
                    // The first point starts a zero-sized rectangle, which later add calls grow.
                    result = new Rectangle2D.Double(p.getX(), p.getY(), 0, 0);
                } else {
                    result.add(p.getX(), p.getY());
                }
            }
        }
        return result != null ? result : new Rectangle2D.Double();
    }

    /**
     * The union of the node boxes.
     */
    public static Rectangle2D boundsOf(GraphModelBase graph, NodeCursorHandle nodes) {
        // An empty edge cursor, so only the node boxes count.
        return computeBounds(graph, nodes, new NodeSet().edges(), false, false, false);
    }

    /**
     * Moves the nodes by (dx, dy).
     */
    public static void translate(GraphModelBase graph, NodeCursorHandle nodes, double dx, double dy) {
        // Consumes the cursor, as computeBounds does.
        for (; nodes.ok(); nodes.next()) {
            graph.moveNode(nodes.node(), dx, dy);
        }
    }
}
