/*
 * Exposes the center of a Paintable's bounds as a CenterProvider, calling getBounds again on every
 * call so the point follows the target.
 */
package app.editor;

import app.util.CenterProvider;

final class BoundsCenterPoint implements CenterProvider {
    private final Paintable target;

    BoundsCenterPoint(Paintable target) {
        this.target = target;
    }

    public double centerX() {
        return target.getBounds().getCenterX();
    }

    public double centerY() {
        return target.getBounds().getCenterY();
    }
}
