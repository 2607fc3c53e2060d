package app.layout.arrangement;

import app.mirira.GraphModelBase;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import layout.organic.OrganicLayouter;

/**
 * Lays out one connected graph on its own, organically, with its first node at the origin, then
 * turns the result about the origin by the angle (degrees; 360, the default, keeps it as laid
 * out).
 */
public class ComponentArranger {
    private int angle = 360;

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void arrange(GraphModelBase graph) {
        // An empty graph has no first node, so nothing is done.
        if (graph.isEmpty()) {
            return;
        }
        new OrganicLayouter().doLayout(graph);
        // Taken after the layout, so the rotation pivots on the first node's new centre, which
        // ends at the origin.
        double cx = graph.getNodeCenterX(graph.firstNode());
        double cy = graph.getNodeCenterY(graph.firstNode());
        // An angle of 90 sends (1, 0) to (0, 1); 360 leaves positions unchanged up to rounding.
        double cos = Math.cos(Math.toRadians(angle));
        double sin = Math.sin(Math.toRadians(angle));
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle n = nc.node();
            double x = graph.getNodeCenterX(n) - cx;
            double y = graph.getNodeCenterY(n) - cy;
            graph.setNodeCenterXY(n, x * cos - y * sin, x * sin + y * cos);
        }
    }
}
