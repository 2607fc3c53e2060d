/*
 * Snap constraint that asks BendHost.computeBend for a snap point near the source within the
 * host's tolerance. When a point is found, snap moves the target there and returns bits 1 and 2.
 * When the result is null, the flags come back unchanged. matches holds only when a point is found
 * and it equals the target.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class SnapToTargetConstraint extends SnapConstraint {
    
    private final BendHost host;

    SnapToTargetConstraint(BendHost bendHost, double d) {
        super(d);
        host = bendHost;
    }

    @Override
    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        Point2 snapPoint = BendHost.computeBend(host, sourcePoint.x, sourcePoint.y, BendHost.getTolerance(host));
        return snapPoint != null && snapPoint.equals(targetPoint);
    }

    @Override
    public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
        Point2 snapPoint = BendHost.computeBend(host, sourcePoint.x, sourcePoint.y, BendHost.getTolerance(host));
        if(snapPoint != null) {
            targetPoint.x = snapPoint.x;
            targetPoint.y = snapPoint.y;
            return (byte) (1 | 2);
        } else {
            return flags;
        }
    }
}
