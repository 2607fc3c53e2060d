package app.mirira;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * Makes port constraints for edge ends from the present layout.
 */
public class PortConstraintFactory {
    /**
     * A constraint putting the source (or target) end of the edge on the side of its node that faces
     * the node at the other end: east or west where the centres lie further apart in x than in y,
     * else south or north.
     */
    public PortInfo create(GraphModelBase graph, Edge2 e, boolean source, boolean strong) {
        NodeHandle at = source ? e.source() : e.target();
        NodeHandle other = source ? e.target() : e.source();
        double dx = graph.getNodeCenterX(other) - graph.getNodeCenterX(at);
        double dy = graph.getNodeCenterY(other) - graph.getNodeCenterY(at);
        byte side;
        // Ties, including coincident centres, fall to north or south; with dy zero that is north.
        if (Math.abs(dx) > Math.abs(dy)) {
            // Example: the other centre lying 30 right and 10 down gives east (4).
            side = (byte) (dx > 0 ? 4 : 8);
        } else {
            side = (byte) (dy > 0 ? 2 : 1);
        }
        return PortInfo.create(side, strong);
    }
}
