/*
 * Scans a list of label candidates once and returns the one whose box anchor lies closest to a
 * given point, by straight-line distance.
 */
package app.mirira;

import app.geom.Point2;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * Finds the candidate whose label box anchor lies nearest to a point.
 */
final class NearestCandidateFinder {
    private NearestCandidateFinder() {
    }

    static MapItem findNearest(PointList candidates, Point2 anchor) {
        MapItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Selection s = candidates.cursor(); s.ok(); s.next()) {
            MapItem item = (MapItem) s.current();
            double d = Point2.distance(item.getBox().getAnchor(), anchor);
            // Strict less-than keeps the earliest candidate on a tie; an empty list returns null.
            if (d < bestDistance) {
                bestDistance = d;
                best = item;
            }
        }
        return best;
    }
}
