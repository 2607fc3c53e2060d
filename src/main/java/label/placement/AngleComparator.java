/*
 * Orders points by angle around the centroid of the array passed to the constructor, from 0 up to
 * 2π and measured from the (0,-1) direction. The centroid is fixed once, so every point compared
 * should come from that array.
 */
package label.placement;

import app.geom.Point2;

import java.util.Comparator;

// Sorts points by their angle around the centroid of the given points.
class AngleComparator implements Comparator {
    /**
     * Mean x and y of the constructor's points; with an empty array both are NaN, because 0.0/0 is
     * NaN.
     */
    private Point2 centroid;

    private AngleComparator(Point2[] colP) {
        boolean alt = Flags.altPath;
        double sumX = 0.0;
        double sumY = 0.0;
        int i = 0;
        while (i < colP.length) {
            sumX += colP[i].x;
            sumY += colP[i].y;
            i++;
            if (alt) {
                return;
            }
        }
        centroid = new Point2(sumX / colP.length, sumY / colP.length);
    }

    public int compare(Object o1, Object o2) {
        Point2 p1 = (Point2)o1;
        Point2 p2 = (Point2)o2;
        double dx1 = centroid.x - p1.x;
        double dy1 = centroid.y - p1.y;
        double dx2 = centroid.x - p2.x;
        double dy2 = centroid.y - p2.y;
        // This is the cosine of the angle between (0,-1) and the vector from the point to the
        // centroid. Example: with the centroid at (0,0), point (0,5) gives dy=-5 and cos 1, so
        // angle 0; point (0,-5) gives cos -1, so angle π.
        double cos1 = -dy1 / Math.sqrt(dx1 * dx1 + dy1 * dy1);
        double cos2 = -dy2 / Math.sqrt(dx2 * dx2 + dy2 * dy2);
        double angle1 = Math.acos(cos1);
        double angle2 = Math.acos(cos2);
        // acos only covers 0 to π, so points on the side that fails the clockwise test are folded
        // to 2π minus their angle, and mirror images get distinct angles.
        if (!VectorMath.isClockwise(0.0, -1.0, dx1, dy1)) {
            angle1 = 6.283185307179586 - angle1;
        }
        if (!VectorMath.isClockwise(0.0, -1.0, dx2, dy2)) {
            angle2 = 6.283185307179586 - angle2;
        }
        // A point lying on the centroid has zero length and a NaN angle; both tests are then false
        // and it compares equal to anything.
        if (angle1 < angle2) {
            return -1;
        } else if (angle1 > angle2) {
            return 1;
        }
        return 0;
    }

    AngleComparator(Point2[] colP, AccessTag tag) {
        this(colP);
    }
}
