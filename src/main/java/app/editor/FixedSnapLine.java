package app.editor;

import java.awt.geom.Rectangle2D;

/**
 * Where an alignment guide draws its line once a candidate snapped to it.
 */
interface FixedSnapLine {
    /**
     * The painter of the line; the rectangle has width or height zero.
     */
    Paintable paintableFor(Rectangle2D line);
}
