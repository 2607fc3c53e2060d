package layout.geom;

import app.geom.Geometry;

/**
 * One side of a shape's outline, which may be attached to a side of another shape: at its start
 * (attachTo) or at its end (attachSide).
 */
public class ShapeElement {
    private final Geometry side;
    private ShapeElement attached;
    /**
     * false when attached at the start (attachTo), true at the end (attachSide). A later attach
     * call replaces the earlier one.
     */
    private boolean atEnd;

    public ShapeElement(Geometry side) {
        this.side = side;
    }

    public void attachTo(ShapeElement other) {
        this.attached = other;
        this.atEnd = false;
    }

    public void attachSide(ShapeElement other) {
        this.attached = other;
        this.atEnd = true;
    }
}
