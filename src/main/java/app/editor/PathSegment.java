package app.editor;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * One segment of a linked chain: its PathIterator type and the points it ends with.
 */
final class PathSegment {
    final int type;
    final double[] points;
    /**
     * Null at the end of the chain.
     */
    PathSegment next;

    PathSegment(final int type, final double... points) {
        this.type = type;
        this.points = points;
    }

    /**
     * Appends a segment after this one and returns it.
     */
    PathSegment append(final int type, final double... points) {
        return next = new PathSegment(type, points);
    }

    int writeTo(final double[] coords, final AffineTransform transform) {
        if (transform != null) {
            // points.length / 2 points: a cubic's 6 coordinates are 3 points.
            transform.transform(points, 0, coords, 0, points.length / 2);
        } else {
            // coords must hold at least points.length values.
            System.arraycopy(points, 0, coords, 0, points.length);
        }
        return type;
    }

    int writeTo(final float[] coords, final AffineTransform transform) {
        if (transform != null) {
            transform.transform(points, 0, coords, 0, points.length / 2);
        } else {
            for (int i = 0; i < points.length; i++) {
                coords[i] = (float) points[i];
            }
        }
        return type;
    }
}
