package app.editor;

import java.awt.geom.Point2D;

/**
 * Moves a point to the nearest place it may take.
 */
interface PointConstrainer {
    /**
     * Changes the given point in place; nothing is returned.
     */
    void adjust(Point2D.Double point);
}
