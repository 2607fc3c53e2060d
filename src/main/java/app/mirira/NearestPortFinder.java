package app.mirira;

import app.geom.Label;
import app.geom.Point2;
import app.reflect.PointList;
import app.reflect.Selection;

class NearestPortFinder {

    /**
     * Gets the port nearest to the target, preferring ports whose bounds contain the target.
     */
    public static MapItem findNearestPort(PointList portSet, Point2 target) {
        double nearestDistance = Double.MAX_VALUE; // the nearest distance
        double constraintDistance = Double.MAX_VALUE; // for ports whose bounds contain the target
        MapItem nearestPort = null; // the nearest port in portSet
        MapItem nearestPort2 = null; // the nearest port in portSet whose bounds contain the target

        Selection items = portSet.cursor();
        while (items.ok()) {
            MapItem mapItem = (MapItem) items.current();
            // Distance is measured to the bounds' location corner, not its center.
            double latestDistance = Point2.distance(target, mapItem.getBounds().getLocation());

            if (latestDistance < nearestDistance) {
                nearestDistance = latestDistance;
                nearestPort = mapItem;
            }
            if (latestDistance < constraintDistance
                    && Label.contains(mapItem.getBox(), target, 0.0)) { // whether target
                // is in the port's area
                constraintDistance = latestDistance;
                nearestPort2 = mapItem;
            }

            items.next();
        }

        if (nearestPort2 != null) nearestPort = nearestPort2;

        return nearestPort;
    }

    /**
     * Creates a rectangle with the size of the given one, placed at the given one's location.
     */
    public static Label originRectAt(Label rect) {
        Point2 p = rect.getAnchor();
        Label originRect =
                new Label(0.0, 0.0, rect.getWidth(), rect.getHeight());
        originRect.setLocation(p.x, p.y);
        return originRect;
    }
}
