/*
 * Snap constraint for moving a bend. It measures the target's offset from the coordinates captured
 * at construction and lets BendInfo turn that offset into an extra argument. BendHost.computeBend
 * then proposes the snapped point. snap and matches run the same computation, so they agree on
 * which targets are already in place.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class BendConstraint extends SnapConstraint {

    private final Point2 initialCoordinates;
    private final BendHost host;
    private final BendInfo bendInfo;

    BendConstraint(BendHost bendHost, double d, Paintable paintable, Point2 point, BendInfo info) {
        super(d, paintable);
        host = bendHost;
        initialCoordinates = point;
        this.bendInfo = info;
    }

    @Override
    public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
        double deltaX = targetPoint.x - initialCoordinates.x;
        double deltaY = targetPoint.y - initialCoordinates.y;
        // The host tolerance is divided by the view zoom. A tolerance of 10 at zoom 2 becomes 5
        // world units, so the reach stays the same on screen.
        double tolerance = BendHost.getTolerance(host) / host.view.getZoom();
        Point2 computedPoint = BendHost.computeBend(host, targetPoint.x, targetPoint.y, tolerance,
                                                        host.bendMode, bendInfo.offsetFor(deltaX, deltaY));

        // The result starts from 0, not from the incoming flags. An unchanged target therefore
        // reports no bits, and a moved one reports bits 1 and 2 together.
        byte resultFlags = 0;
        if(targetPoint.x != computedPoint.x || targetPoint.y != computedPoint.y) {
            resultFlags |= 1 | 2;
            targetPoint.x = computedPoint.x;
            targetPoint.y = computedPoint.y;
            return resultFlags;
        }
        return resultFlags;
    }

    @Override
    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        double deltaX = targetPoint.x - initialCoordinates.x;
        double deltaY = targetPoint.y - initialCoordinates.y;
        double tolerance = BendHost.getTolerance(host) / host.view.getZoom();
        Point2 computedPoint = BendHost.computeBend(host, targetPoint.x, targetPoint.y, tolerance,
                                                        host.bendMode, bendInfo.offsetFor(deltaX, deltaY));
        
        // Matches when the point computed for this target equals the target itself.
        return computedPoint.equals(targetPoint);
    }
}
