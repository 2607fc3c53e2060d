package app.mirira;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * Turns the core's layout by orientation quarter turns clockwise around the origin. For an odd
 * number of turns the core sees every node with width and height swapped, so after the turn each
 * node has its own size again.
 */
public class DefaultOrientationStage extends AbstractLayoutStage {
    private byte orientation;

    public byte getOrientation() {
        return orientation;
    }

    public void setOrientation(byte orientation) {
        this.orientation = orientation;
    }

    public void doLayout(GraphModelBase graph) {
        // Orientation 0 means no turn, so the core's layout is used as it stands.
        if (orientation == 0) {
            doLayoutCore(graph);
            return;
        }
        // One or three quarter turns swap the axes, so the core must see sizes swapped to match.
        boolean odd = (orientation & 1) != 0;
        if (odd) {
            swapSizes(graph);
        }
        doLayoutCore(graph);
        // Paths are stored by cursor index and written back in the last loop, so both edge loops
        // must visit the edges in the same order.
        EdgeCursor ec = graph.edges();
        PointList[] paths = new PointList[graph.edgeCount()];
        for (int i = 0; ec.ok(); ec.next(), i++) {
            PointList turned = new PointList();
            for (Selection s = graph.getEdgePathPoints(ec.edge()).cursor(); s.ok(); s.next()) {
                turned.add(turn((Point2) s.current()));
            }
            paths[i] = turned;
        }
        if (odd) {
            swapSizes(graph);
        }
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle node = nc.node();
            graph.setNodeCenter(node, turn(graph.getNodeCenter(node)));
        }
        ec = graph.edges();
        for (int i = 0; ec.ok(); ec.next(), i++) {
            graph.setEdgeBendsFromPoints(ec.edge(), paths[i]);
        }
    }

    private static void swapSizes(GraphModelBase graph) {
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle node = nc.node();
            Point2 center = graph.getNodeCenter(node);
            graph.setNodeSizeXY(node, graph.getNodeHeight(node), graph.getNodeWidth(node));
            // The centre is restored after the resize, so each node swaps its sizes in place.
            graph.setNodeCenter(node, center);
        }
    }

    private Point2 turn(Point2 p) {
        double x = p.getX();
        double y = p.getY();
        // Each step maps (x, y) to (-y, x). For example, (1, 0) becomes (0, 1) after one turn and
        // (-1, 0) after two.
        for (int i = 0; i < orientation; i++) {
            double t = x;
            x = -y;
            y = t;
        }
        return new Point2(x, y);
    }

    /**
     * A point value of a data map turned like the layout.
     */
    public Point2 transform(app.geom.DataValue value) {
        // Uses the same turn as the layout, so data-map points stay aligned with the nodes.
        return turn(new Point2(value.x, value.y));
    }
}
