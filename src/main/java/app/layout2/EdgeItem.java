package app.layout2;

import app.geom.Listener;

/**
 * The box of a label in the way of other labels, with the node or edge it belongs to.
 */
class EdgeItem extends Terminal {
    private final Listener bounds;
    private final Object owner;

    EdgeItem(Listener bounds, Object owner) {
        super(KIND_EAST);
        this.bounds = bounds;
        this.owner = owner;
    }

    public Listener getBounds() {
        return bounds;
    }

    public Object getValue() {
        // The node or edge the label belongs to, not the label itself.
        return owner;
    }
}
