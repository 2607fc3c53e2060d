package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Point2;
import app.reflect.PointList;

/**
 * A free node label model: the model parameter is the offset of the label anchor from the node
 * centre, so any place is allowed and the label's current place is its one candidate.
 */
public class FreeLabelModel implements LayoutSupplier {
    public Object getKey() {
        // The origin key puts the label anchor on the node centre.
        return Point2.ORIGIN;
    }

    public Label boxFor(Dimension2 size, NodeSize owner, Object key) {
        // The key must be a Point2, or this throws ClassCastException.
        Point2 offset = (Point2) key;
        return new Label(new Point2(owner.getX() + owner.getWidth() / 2.0 + offset.getX(),
            owner.getY() + owner.getHeight() / 2.0 + offset.getY()), size);
    }

    public PointList candidatesFor(LabelSpec label, NodeSize owner) {
        PointList candidates = new PointList();
        Label box = label.getLabelBox();
        candidates.add(new PlacedLabel(box, createKey(box, owner), label, false));
        return candidates;
    }

    public Object createKey(Label label, NodeSize owner) {
        // Gives the key that boxFor needs to put the anchor back here. For example, a 40x20 node
        // at (0,0) with its anchor at (25,5) gives (5,-5).
        return new Point2(label.getAnchorX() - owner.getX() - owner.getWidth() / 2.0,
            label.getAnchorY() - owner.getY() - owner.getHeight() / 2.0);
    }
}
