/*
 * Draws a marker at each hit object of a node snapper and reports the area they cover. Both paint
 * and getBounds read the snapper's hit list afresh on every call, so they follow its latest test.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import app.geom.Point2;

/**
 * Marks the moved objects a node snapper found on its grid in its last test, at their places for
 * the point given.
 */
class HitObjectsPainter implements Paintable {
    private final NodeSnapper snapper;
    private final Point2 point;

    HitObjectsPainter(final NodeSnapper snapper, final Point2 point) {
        this.snapper = snapper;
        this.point = point;
    }

    public void paint(final Graphics2D g) {
        final List hits = NodeSnapper.getHitObjects(snapper);
        for (int i = 0; i < hits.size(); i++) {
            final Point2 p = place((SnapHelper) hits.get(i));
            Markers.drawMarker(g, p.x, p.y);
        }
    }

    public Rectangle getBounds() {
        // Starts with a negative size, so the first add yields a copy of that marker's box, and
        // with no hits the result stays empty. Each marker counts as a 10 by 10 box centred on its
        // point.
        final Rectangle r = new Rectangle(0, 0, -1, -1);
        final List hits = NodeSnapper.getHitObjects(snapper);
        for (int i = 0; i < hits.size(); i++) {
            final Point2 p = place((SnapHelper) hits.get(i));
            r.add(new Rectangle((int) p.x - 5, (int) p.y - 5, 10, 10));
        }
        return r;
    }

    private Point2 place(final SnapHelper helper) {
        final Point2 origin = NodeSnapper.getOrigin(snapper);
        // Shifts the point by the snapper's origin before snapping: point (50, 40) with origin
        // (10, 10) passes (40, 30).
        return helper.snapPoint(point.x - origin.x, point.y - origin.y);
    }
}
