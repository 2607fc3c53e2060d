package app.editor;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.geom.Point2;

/**
 * Base of the snapping of something moved in a view: where it started, the snap distance in view
 * pixels, and the constraints the last snap applied. Of the constraints handed to snap, the one of
 * greatest weight (its position) fixes each axis.
 */
public abstract class AbstractSnapContext {
    private final Graph2DViewHandle view;
    private Point2 originalPosition;
    private double distance;
    private final List results = new ArrayList();

    protected AbstractSnapContext(final Graph2DViewHandle view) {
        this.view = view;
    }

    public Graph2DViewHandle getView() {
        return view;
    }

    protected void setOriginalPosition(final Point2 position) {
        originalPosition = position;
    }

    protected void setDistance(final double distance) {
        this.distance = distance;
    }

    public double getSnapDistance() {
        return distance;
    }

    /**
     * Starts a snapping run: no constraint applied yet.
     */
    protected void initialize() {
        results.clear();
    }

    /**
     * Unlike initialize, this also forgets the original position.
     */
    public void cleanUp() {
        results.clear();
        originalPosition = null;
    }

    protected void clearResults() {
        results.clear();
    }

    /**
     * The constraints the last snap applied, the first fixed axis first.
     */
    public List getResults() {
        // A read-only view, so later snaps show through it.
        return Collections.unmodifiableList(results);
    }

    /**
     * Where the position snaps to: the constraints in order of falling weight each fix the axes
     * not fixed yet.
     */
    protected Point2 snap(final List constraints, final Point2 position) {
        final List sorted = new ArrayList(constraints);
        // Needs the constraints to be mutually Comparable; reverse order puts the greatest weight
        // first.
        Collections.sort(sorted, Collections.reverseOrder());
        final Point2D.Double result = new Point2D.Double(position.x, position.y);
        // Bit 1 means x is fixed and bit 2 means y is fixed; 3 means both, which ends the loop.
        byte flags = 0;
        for (int i = 0; i < sorted.size() && flags != 3; i++) {
            final SnapConstraint c = (SnapConstraint) sorted.get(i);
            // Each constraint snaps a fresh copy of the original position, never an earlier
            // result.
            final Point2D.Double t = new Point2D.Double(position.x, position.y);
            final byte f = c.snap(position, t, flags);
            // Only axes not fixed yet are taken: with flags 1 and f 3, only y is applied. A
            // constraint that adds no axis is not recorded.
            if ((f & ~flags & 3) != 0) {
                if ((f & 1) != 0 && (flags & 1) == 0) {
                    result.x = t.x;
                }
                if ((f & 2) != 0 && (flags & 2) == 0) {
                    result.y = t.y;
                }
                flags |= f;
                results.add(c);
            }
        }
        return new Point2(result.x, result.y);
    }
}
