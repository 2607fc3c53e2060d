/*
 * Snap constraint that sets the target's x to the host anchor's x and ORs bit 1 into the flags.
 * snapped records whether bit 1 was still clear, that is, whether this constraint was the first to
 * set x. matches needs that flag, x equal to the anchor's x and y different from the anchor's y.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;

class XAlignConstraint extends SnapConstraint {
    
    private final AnchorHost host;
    boolean snapped;

    XAlignConstraint(AnchorHost anchorHost, double d, Paintable paintable) {
        super(d, paintable);
        host = anchorHost;
    }

    public boolean matches(Point2 sourcePoint, Point2 targetPoint, byte flags) {
        return this.snapped && targetPoint.x == host.getAnchor().x && targetPoint.y != host.getAnchor().y;
    }

    public byte snap(Point2 sourcePoint, Point2D.Double targetPoint, byte flags) {
        this.snapped = (flags & 1) == 0;
        targetPoint.x = host.getAnchor().x;
        return (byte) (flags | 1);
    }
}
