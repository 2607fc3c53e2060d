package app.editor;

import java.awt.Graphics2D;

/**
 * An overlay graph painted over a view: its bodies, and in a second pass its labels.
 */
interface ViewPaintable extends Paintable {
    /**
     * The second pass, after paint, so labels lie over every body.
     */
    void paintLabels(Graphics2D g);
}
