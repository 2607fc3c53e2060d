package app.layout2;

import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * A point of an edge path in the way of labels.
 */
class BendItem extends Terminal {
    private final Edge2 edge;
    private final Point2 point;

    BendItem(Edge2 edge, Point2 point) {
        super(KIND_NORTH);
        this.edge = edge;
        this.point = point;
    }

    public Listener getBounds() {
        // A box of zero size at the bend, so it blocks only that point.
        return new Listener(point.getX(), point.getY(), 0, 0);
    }

    public Object getValue() {
        return edge;
    }
}
