package app.editor;

import app.geom.Label;

/**
 * Something placed in a view by an oriented box (a label).
 */
public interface BoundedElement {
    /**
     * The oriented box is returned as a Label.
     */
    Label getBounds();
}
