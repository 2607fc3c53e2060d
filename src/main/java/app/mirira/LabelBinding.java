package app.mirira;

import app.reflect.Edge2;

/**
 * Ties a label being placed to the slot it came from and the edge it belongs to.
 */
public class LabelBinding {
    private final LabelSlot slot;
    /**
     * Both fields are final, so a binding never moves to another slot or edge.
     */
    private final Edge2 edge;

    public LabelBinding(LabelSlot slot, Edge2 edge) {
        this.slot = slot;
        this.edge = edge;
    }

    public LabelSlot getSlot() {
        return slot;
    }

    public Edge2 getEdge() {
        return edge;
    }
}
