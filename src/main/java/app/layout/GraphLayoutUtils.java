package app.layout;

import app.geom.Point2;
import app.mirira.EdgePath;
import app.mirira.GraphModelBase;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;

/**
 * Helpers on the edge paths of a layout graph.
 */
public final class GraphLayoutUtils {
    private GraphLayoutUtils() {
    }

    /**
     * Every edge becomes a straight line between its node centres.
     */
    public static void resetPaths(GraphModelBase graph) {
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            resetPath(graph, ec.edge(), true);
        }
    }

    /**
     * Drops the bends of the edge; with resetEnds its ends go back to the node centres too.
     */
    public static void resetPath(GraphModelBase graph, Edge2 edge, boolean resetEnds) {
        EdgePath path = graph.getEdgePath(edge);
        path.clearBends();
        if (resetEnds) {
            // A zero offset puts the end at the node centre, so with no bends the edge runs
            // straight from centre to centre.
            path.setSourceOffset(Point2.ORIGIN);
            path.setTargetOffset(Point2.ORIGIN);
        }
    }
}
