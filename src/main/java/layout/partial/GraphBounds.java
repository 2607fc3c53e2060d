package layout.partial;

import app.mirira.GraphModelBase;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

import java.awt.geom.Rectangle2D;

/**
 * The box around nodes of a graph.
 */
public final class GraphBounds {
    private GraphBounds() {
    }

    /** The union of the nodes' boxes; empty at the origin without nodes. */
    public static Rectangle2D getBounds(GraphModelBase graph, NodeCursorHandle nodes) {
        Rectangle2D bounds = null;
        for (; nodes.ok(); nodes.next()) {
            NodeHandle n = nodes.node();
            Rectangle2D box = new Rectangle2D.Double(graph.getNodeX(n), graph.getNodeY(n), graph.getNodeWidth(n), graph.getNodeHeight(n));
            if (bounds == null) {
                bounds = box;
            } else {
                bounds.add(box);
            }
        }
        return bounds != null ? bounds : new Rectangle2D.Double();
    }
}
