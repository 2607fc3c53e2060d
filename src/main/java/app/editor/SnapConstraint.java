/*
 * Base type for snapping constraints placed at a position along one coordinate. Each constraint
 * keeps a position, a Paintable guide and optional user data. Subclasses decide how to snap a
 * point and whether a point matches, and compareTo orders instances by position. The static create
 * methods build AxisLockConstraint instances, and NULL_CONSTRAINT provides the fallback guide.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;
import app.util.DoubleCompare;

public abstract class SnapConstraint implements Comparable {
    private double position;
    private Paintable guide;
    /**
     * Byte alignment codes for none, start, center and end, in the same type as the mode passed to
     * snap and matches.
     */
    public static final byte ALIGN_START = 0x01;
    public static final byte ALIGN_CENTER = 0x02;
    public static final byte ALIGN_END = 0x03;
    public static final byte ALIGN_NONE = 0x00;
    private Object userData;
    public static final SnapConstraint NULL_CONSTRAINT =
            new NullConstraint(0.0, new EmptyPaintable());

    protected SnapConstraint(double position) {
        this(position, null);
    }

    protected SnapConstraint(double position, Paintable guide) {
        this(position, guide, null);
    }

    protected SnapConstraint(double position, Paintable guide, Object userData) {
        this.position = position;
        // A null guide is replaced by NULL_CONSTRAINT's guide. NULL_CONSTRAINT itself must be
        // built with a non-null guide, because while it is being constructed the static field is
        // still null and this fallback would throw.
        this.guide = (guide != null) ? guide : NULL_CONSTRAINT.getGuide(null, null);
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    protected void setUserData(Object userData) {
        this.userData = userData;
    }

    public double getPosition() {
        return position;
    }

    public abstract byte snap(Point2 anchor, Point2D.Double result, byte mode);

    public abstract boolean matches(Point2 ref, Point2 anchor, byte mode);

    public int compareTo(Object obj) {
        SnapConstraint other = (SnapConstraint) obj;
        // Ordering depends only on getPosition, compared through DoubleCompare; the guide and user
        // data play no part.
        return DoubleCompare.compare(getPosition(), other.getPosition());
    }

    /**
     * The base version ignores model and anchor and returns the stored guide; subclasses may
     * compute a guide from them.
     */
    public Paintable getGuide(SnapGuideModel model, Point2 anchor) {
        return guide;
    }

    /**
     * Convenience form that passes null for relatedEdge.
     */
    public static SnapConstraint create(
            double position, Paintable guide, boolean isVertical, double anchorOffset) {
        return new AxisLockConstraint(position, guide, isVertical, anchorOffset, null);
    }

    public static SnapConstraint create(
            double position,
            Paintable guide,
            boolean isVertical,
            double anchorOffset,
            Object relatedEdge) {
        return new AxisLockConstraint(position, guide, isVertical, anchorOffset, relatedEdge);
    }
}
