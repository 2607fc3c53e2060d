package app.mirira;

import app.geom.Label;

/**
 * A candidate place of a node label; inside tells whether the place lies within the node.
 */
public class PlacedLabel extends MapItem {
    public PlacedLabel(Label box, Object parameter, LabelSpec owner, boolean inside) {
        // The inside flag is stored in MapItem's flag field.
        super(box, parameter, owner, inside);
    }

    public boolean isInside() {
        return flag;
    }

    /**
     * A label without a label model cannot be moved.
     */
    public boolean isFixed() {
        // The constructor takes only a LabelSpec owner, so this cast holds.
        return ((LabelSpec) getOwner()).getRule() == null;
    }
}
