/*
 * Holds a copy of a rectangle's bounds together with a node handle, so that a node's area can be
 * visited as one side of a pair beside map items.
 */
package label.placement;

import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.NodeHandle;

final class AnchoredRect extends Listener implements ScopedHolder {
    NodeHandle anchor;

    public AnchoredRect(Listener b, NodeHandle anchor) {
        super(b.x, b.y, b.width, b.height);
        this.anchor = anchor;
    }

    public Listener getBounds() {
        return this;
    }
}
