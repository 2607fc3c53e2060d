/*
 * Spans a LabelKey's min-to-max box: min (2,3) and max (10,7) give origin (2,3) and size 8 by 4.
 */
package app.layout;

import app.geom.Listener;

class NodeBounds extends Listener {
    LabelKey owner;

     NodeBounds(LabelKey owner) {
        super(owner.min.x, owner.min.y, owner.max.x-owner.min.x, owner.max.y-owner.min.y);
        this.owner = owner;
    }

    public Listener getBounds() {
        return this;
    }
}
