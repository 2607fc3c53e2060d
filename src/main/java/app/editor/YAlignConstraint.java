/*
 * Snap constraint that sets the target's y to the host anchor's y and ORs bit 2 into the flags.
 * aligned records whether bit 2 was still clear, that is, whether this constraint was the first to
 * set y. matches needs that flag, y equal to the anchor's y and x different from the anchor's x.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class YAlignConstraint extends SnapConstraint {
    
    private final AnchorHost host;
    boolean aligned;

    YAlignConstraint(AnchorHost anchorHost, double d, Paintable paintable) {
        super(d, paintable);
        host = anchorHost;
    }

    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        return this.aligned && targetPoint.x != host.getAnchor().x && targetPoint.y == host.getAnchor().y;
    }

    public byte snap(Point2 sourcePoint,Point2D.Double targetPoint, byte flags) {
        this.aligned = (flags & 2) == 0;
        targetPoint.y = host.getAnchor().y;
        return (byte) (flags | 2);
    }
}
