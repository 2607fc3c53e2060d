package app.layout;

import app.geom.Listener;
import app.geom.Point2;
import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.Selection;

/**
 * A stage that lays out parts of a graph with its core and moves each part to its place.
 */
public class RelocatingLayoutStage extends AbstractLayoutStage {
    private boolean considerLabels;
    private double gridSpacing;

    public RelocatingLayoutStage() {
    }

    public RelocatingLayoutStage(Layouter core) {
        super(core);
    }

    public boolean isConsiderLabels() {
        return considerLabels;
    }

    public void setConsiderLabels(boolean considerLabels) {
        this.considerLabels = considerLabels;
    }

    public double getGridSpacing() {
        return gridSpacing;
    }

    public void setGridSpacing(double gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    /**
     * Moves the nodes and the bends of the edges so that the box's corner lands on the location.
     */
    protected void moveContent(GraphModelBase graph, NodeList2 nodes, NodeSet edges, Point2 location, Listener box) {
        // The offset takes the box corner to the location: a box at (10, 20) with location (0, 0)
        // gives (-10, -20).
        double dx = location.getX() - box.getX();
        double dy = location.getY() - box.getY();
        // Every node moves by the same offset, so the part keeps its shape.
        for (NodeCursorHandle nc = nodes.nodes(); nc.ok(); nc.next()) {
            graph.moveNode(nc.node(), dx, dy);
        }
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            // Only the bends shift, copied into a new list with the offset and set back. Edge ends
            // are not touched here.
            app.reflect.PointList moved = new app.reflect.PointList();
            for (Selection s = graph.getEdgeBendList(ec.edge()).cursor(); s.ok(); s.next()) {
                Point2 p = (Point2) s.current();
                moved.add(new Point2(p.getX() + dx, p.getY() + dy));
            }
            graph.setEdgeBendsFromList(ec.edge(), moved);
        }
    }
}
