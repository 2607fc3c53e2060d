/*
 * Snap constraint with no effect. snap returns the incoming flags and leaves the target unchanged,
 * and matches always returns false. Only the values passed to the SnapConstraint constructor come
 * with it.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class NullConstraint extends SnapConstraint {
    
    NullConstraint(double d, Paintable paintable) {
        super(d, paintable);
    }

    @Override
    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        return false;
    }

    @Override
    public byte snap(Point2 sourcePoint,Point2D.Double targetPoint, byte flags) {
        return flags;
    }

}
