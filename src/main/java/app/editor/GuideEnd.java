package app.editor;

import app.geom.Point2;

/**
 * One end of an alignment guide: a point on a node's border, the side of the node it lies on
 * along each axis (-1, 0 or 1), and whether it moves with the dragged nodes.
 */
class GuideEnd {
    private Point2 location;
    private final byte xSide;
    private final byte ySide;
    private final boolean moving;

    GuideEnd(final Point2 location, final byte xSide, final byte ySide, final boolean moving) {
        this.location = location;
        this.xSide = xSide;
        this.ySide = ySide;
        this.moving = moving;
    }

    Point2 getLocation() {
        return location;
    }

    byte xSide() {
        return xSide;
    }

    byte ySide() {
        return ySide;
    }

    /**
     * The x of this end while the dragged nodes are moved by dx.
     */
    double getX(final double dx) {
        // Only a moving end follows the drag: with location.x 100 and dx 15, a moving end gives
        // 115 and a fixed one 100.
        return moving ? location.x + dx : location.x;
    }

    double getY(final double dy) {
        return moving ? location.y + dy : location.y;
    }

    void moveBy(final double dx, final double dy) {
        // Moves the end even when it is not moving. The point is replaced, not changed, so a
        // Point2 taken earlier from getLocation keeps its old value.
        location = new Point2(location.x + dx, location.y + dy);
    }
}
