package layout.partial.grouping;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.layout.LayoutBounds;

import java.awt.geom.Rectangle2D;

/**
 * Fits a group node around its member nodes: the group's box becomes the union of their boxes
 * (left as it is without members).
 */
public class LayerRenderer {
    public Rectangle2D render(GraphModelBase graph, NodeHandle group, NodeList2 members) {
        if (!members.isEmpty()) {
            Rectangle2D bounds = LayoutBounds.boundsOf(graph, members.nodes());
            graph.setNodeSizeXY(group, bounds.getWidth(), bounds.getHeight());
            graph.setNodeLocationXY(group, bounds.getX(), bounds.getY());
        }
        // The box is read back from the graph, so with no members the group's current box is
        // returned unchanged.
        return new Rectangle2D.Double(graph.getNodeX(group), graph.getNodeY(group), graph.getNodeWidth(group), graph.getNodeHeight(group));
    }
}
