package app.editor;

import app.geom.Point2;

/**
 * The state a drag snaps against: the point the drag is at, and what keeps points in place.
 */
final class SnapController {
    private final Point2 currentPoint;
    private final PointConstrainer constrainer;

    SnapController(final Point2 currentPoint, final PointConstrainer constrainer) {
        this.currentPoint = currentPoint;
        this.constrainer = constrainer;
    }

    static Point2 getCurrentPoint(final SnapController c) {
        return c.currentPoint;
    }

    static PointConstrainer getConstrainer(final SnapController c) {
        return c.constrainer;
    }

    // the edge whose bends the drag snaps: while it is set, its graph's refresher resets this
    // controller when the edge is removed
    private EdgeRealizerHandle root;
    private GraphEventRefresher refresher;

    /**
     * Lets go of any earlier edge first, so this controller keeps at most one listener registered.
     */
    void setRoot(final EdgeRealizerHandle edge) {
        reset(this);
        root = edge;
        refresher = new GraphEventRefresher(this);
        // The view keeps the refresher until reset removes it again.
        edge.getView().addGraphListener(refresher);
    }

    static EdgeRealizerHandle getRoot(final SnapController c) {
        return c.root;
    }

    /**
     * Lets go of the edge.
     */
    static void reset(final SnapController c) {
        // With no edge set, only the fields are cleared, so a second call changes nothing.
        if (c.root != null) {
            c.root.getView().removeGraphListener(c.refresher);
        }
        c.root = null;
        c.refresher = null;
    }
}
