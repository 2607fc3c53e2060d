package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import app.geom.ScopedHolder;

/**
 * A candidate place of a label: the label box there, the model parameter naming the place, the
 * label it is for, a flag whose meaning the kind of candidate gives, and data a placer attaches.
 */
public class MapItem implements ScopedHolder {
    private final Label box;
    private final Object parameter;
    private final Object owner;
    /**
     * Subclasses give this flag its meaning; PlacedLabel reads it as "inside the node".
     */
    protected final boolean flag;
    /**
     * This is the only mutable field; placers attach their data here after construction.
     */
    private Object userData;

    /**
     * The owner is the label the candidate is for. PlacedLabel always passes a LabelSpec here.
     */
    public MapItem(Label box, Object parameter, Object owner, boolean flag) {
        this.box = box;
        this.parameter = parameter;
        this.owner = owner;
        this.flag = flag;
    }

    public MapItem(Label box, Object parameter, Object owner) {
        this(box, parameter, owner, false);
    }

    public MapItem(Point2 anchor, Dimension2 size, Object parameter, Object owner) {
        // Builds the box from anchor and size, with the flag defaulting to false.
        this(new Label(anchor, size), parameter, owner, false);
    }

    public MapItem(Point2 anchor, Dimension2 size, Object parameter, Object owner, boolean flag) {
        this(new Label(anchor, size), parameter, owner, flag);
    }

    public Label getBox() {
        return box;
    }

    public Object getParameter() {
        return parameter;
    }

    public Object getOwner() {
        return owner;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * The axis-parallel bounds of the label box.
     */
    public Listener getBounds() {
        return box.getBounds();
    }
}
