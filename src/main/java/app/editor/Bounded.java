package app.editor;

import java.awt.geom.Rectangle2D;

/**
 * Something with a box in world coordinates.
 */
public interface Bounded {
    /**
     * An axis-aligned box; BoundedElement gives an oriented one.
     */
    Rectangle2D getBounds();
}
