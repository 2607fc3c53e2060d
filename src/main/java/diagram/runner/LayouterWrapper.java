/*
 * Wraps a Layouter so that its result is moved back to where the graph's nodes began. The wrapper
 * delegates canLayout unchanged, and around doLayout it measures the smallest node x and y before
 * and after the run. It then shifts every node and every edge bend by the difference. For example,
 * if the corner moves from (100, 50) to (0, 0), everything is moved by (100, 50).
 */
package diagram.runner;

import app.geom.Point2;
import app.mirira.EdgePath;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;

/**
 * Wraps a layouter so that the graph it lays out keeps its place: afterwards the graph is moved
 * back, bends too, so that its box's upper left corner is where it was before.
 */
public final class LayouterWrapper {
    /**
     * Only the static wrap is used; no instances are made.
     */
    private LayouterWrapper() {
    }

    public static Layouter wrap(final Layouter layouter) {
        return new Layouter() {
            public boolean canLayout(final GraphModelBase graph) {
                return layouter.canLayout(graph);
            }

            public void doLayout(final GraphModelBase graph) {
                final double[] before = corner(graph);
                layouter.doLayout(graph);
                final double[] after = corner(graph);
                // The shift restores the old corner. With an empty graph, both corners are
                // MAX_VALUE, so the shift is 0.
                final double dx = before[0] - after[0];
                final double dy = before[1] - after[1];
                for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                    graph.setNodeLocationXY(c.node(), graph.getNodeX(c.node()) + dx, graph.getNodeY(c.node()) + dy);
                }
                for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
                    final EdgePath path = graph.getEdgePath(c.edge());
                    // The bends are read out first, because the path is cleared before they are
                    // added back shifted.
                    final Point2[] bends = new Point2[path.bendCount()];
                    for (int i = 0; i < bends.length; i++) {
                        bends[i] = path.getBend(i);
                    }
                    path.clearBends();
                    for (int i = 0; i < bends.length; i++) {
                        path.addBend(bends[i].x + dx, bends[i].y + dy);
                    }
                }
            }
        };
    }

    /**
     * Returns the minimum node x and y as a two-element array, or MAX_VALUE for both when there
     * are no nodes.
     */
    private static double[] corner(final GraphModelBase graph) {
        final double[] min = {Double.MAX_VALUE, Double.MAX_VALUE};
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            min[0] = Math.min(min[0], graph.getNodeX(c.node()));
            min[1] = Math.min(min[1], graph.getNodeY(c.node()));
        }
        return min;
    }
}
