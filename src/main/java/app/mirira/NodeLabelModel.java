/*
 * Computes candidate label boxes outside, inside or centered on a node box for a set of enabled
 * anchors, each anchor being one bit of an int flag mask. getLabelPlacements tries every bit in
 * ANCHOR_VALUES that is set in the model flags, builds its box with computeLabelPosition, and
 * wraps it with its anchor key and an inside marker. findModelParameter goes the other way: it
 * rebuilds the candidates for a given label box and returns the key of the one chosen by
 * NearestCandidateFinder. The offset sets the gap between the node border and the label for most
 * anchors.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Point2;
import app.geom.Listener;
import app.reflect.PointList;

public class NodeLabelModel implements LayoutSupplier {
    /**
     * Each anchor is a distinct power of two, so a model can enable any combination by OR-ing
     * them.
     */
    public static final int ANCHOR_NORTH = 1;
    public static final int ANCHOR_NORTH_WEST = 2;
    public static final int ANCHOR_NORTH_EAST = 4;
    public static final int ANCHOR_EAST = 8;
    public static final int ANCHOR_WEST = 16;
    public static final int ANCHOR_SOUTH = 32;
    public static final int ANCHOR_SOUTH_WEST = 64;
    public static final int ANCHOR_SOUTH_EAST = 128;
    public static final int ANCHOR_CENTER = 256;
    public static final int ANCHOR_INSIDE_BOTTOM = 512;
    public static final int ANCHOR_INSIDE_TOP = 1024;
    public static final int ANCHOR_INSIDE_LEFT = 2048;
    public static final int ANCHOR_INSIDE_RIGHT = 4096;
    public static final int ANCHOR_INSIDE_TOP_LEFT = 8192;
    public static final int ANCHOR_INSIDE_TOP_RIGHT = 16384;
    public static final int ANCHOR_INSIDE_BOTTOM_LEFT = 32768;
    public static final int ANCHOR_INSIDE_BOTTOM_RIGHT = 65536;
    /**
     * Combined masks are sums of single bits: 33 is NORTH|SOUTH, 57 the four sides, 198 the four
     * corners and 255 all eight outside anchors.
     */
    public static final int ANCHOR_NORTH_SOUTH_MASK = 33;
    /**
     * 130816 covers every bit from CENTER (256) through INSIDE_BOTTOM_RIGHT (65536), that is the
     * center plus all eight inside anchors; it is the default flag set.
     */
    public static final int ANCHOR_INSIDE_MASK = 130816;
    public static final int ANCHOR_SIDES_MASK = 57;
    public static final int ANCHOR_CORNERS_MASK = 198;
    public static final int ANCHOR_OUTSIDE_MASK = 255;

    /**
     * One boxed value per single anchor, in bit order; getLabelPlacements iterates this array, so
     * this order is the candidate order.
     */
    static final Integer[] ANCHOR_VALUES = {
        new Integer(ANCHOR_NORTH),
        new Integer(ANCHOR_NORTH_WEST),
        new Integer(ANCHOR_NORTH_EAST),
        new Integer(ANCHOR_EAST),
        new Integer(ANCHOR_WEST),
        new Integer(ANCHOR_SOUTH),
        new Integer(ANCHOR_SOUTH_WEST),
        new Integer(ANCHOR_SOUTH_EAST),
        new Integer(ANCHOR_CENTER),
        new Integer(ANCHOR_INSIDE_BOTTOM),
        new Integer(ANCHOR_INSIDE_TOP),
        new Integer(ANCHOR_INSIDE_LEFT),
        new Integer(ANCHOR_INSIDE_RIGHT),
        new Integer(ANCHOR_INSIDE_TOP_LEFT),
        new Integer(ANCHOR_INSIDE_TOP_RIGHT),
        new Integer(ANCHOR_INSIDE_BOTTOM_LEFT),
        new Integer(ANCHOR_INSIDE_BOTTOM_RIGHT)
    };

    /**
     * Boxed keys returned by getKey, in the same Integer form that createPlacementFromKey unboxes.
     */
    private static final Object CENTER_KEY = new Integer(ANCHOR_CENTER);
    private static final Object NORTH_EAST_KEY = new Integer(ANCHOR_NORTH_EAST);
    private static final Object NORTH_KEY = new Integer(ANCHOR_NORTH);
    private static final Object EAST_KEY = new Integer(ANCHOR_EAST);

    /**
     * Fixed at construction, while the offset can still change through setOffset.
     */
    private final int modelFlags;
    private double offset;

    /**
     * The defaults enable all inside anchors plus the center, with a gap of 4.
     */
    public NodeLabelModel() {
        this(ANCHOR_INSIDE_MASK, 4.0);
    }

    public NodeLabelModel(int modelFlags) {
        this(modelFlags, 4.0);
    }

    public NodeLabelModel(int modelFlags, double offset) {
        this.offset = offset;
        this.modelFlags = modelFlags;
    }

    public int getModelFlags() {
        return modelFlags;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    /**
     * Fallback key used when no candidate exists. It tests CENTER, NORTH_EAST, NORTH and EAST in
     * that order and returns the first enabled one, or CENTER if none is enabled; e.g. flags 33
     * give the NORTH key.
     */
    public Object getKey() {
        if ((modelFlags & ANCHOR_CENTER) != 0) {
            return CENTER_KEY;
        }
        if ((modelFlags & ANCHOR_NORTH_EAST) != 0) {
            return NORTH_EAST_KEY;
        }
        if ((modelFlags & ANCHOR_NORTH) != 0) {
            return NORTH_KEY;
        }
        if ((modelFlags & ANCHOR_EAST) != 0) {
            return EAST_KEY;
        }
        return CENTER_KEY;
    }

    /**
     * Only Integer flags are tested. The method is true when any bit of the argument is enabled,
     * so a combined mask such as 57 matches if just one side is enabled.
     */
    public boolean supportsFlag(Object flag) {
        if (!(flag instanceof Integer)) {
            return false;
        }
        int value = ((Integer) flag).intValue();
        return (modelFlags & value) != 0;
    }

    /**
     * The key must be an Integer holding a single anchor bit; any other value reaches the default
     * case and yields a box with NaN coordinates.
     */
    public Label createPlacementFromKey(Dimension2 size, NodeSize holder, Object key) {
        return computeLabelPosition(size, holder, ((Integer) key).intValue());
    }

    /**
     * Yields one candidate per enabled single-anchor bit, in ANCHOR_VALUES order, and an empty
     * list when none is set.
     */
    public PointList getLabelPlacements(LabelSpec label, NodeSize holder) {
        PointList placements = new PointList();
        Dimension2 size = label.getLabelSize();
        for (int i = 0; i < ANCHOR_VALUES.length; i++) {
            int mask = ANCHOR_VALUES[i].intValue();
            if ((modelFlags & mask) != 0) {
                // The center and the INSIDE anchors are marked as inside the node; the eight
                // compass anchors stay outside.
                boolean isInside = false;
                switch (mask) {
                    case ANCHOR_CENTER:
                    case ANCHOR_INSIDE_BOTTOM:
                    case ANCHOR_INSIDE_TOP:
                    case ANCHOR_INSIDE_LEFT:
                    case ANCHOR_INSIDE_RIGHT:
                    case ANCHOR_INSIDE_TOP_LEFT:
                    case ANCHOR_INSIDE_TOP_RIGHT:
                    case ANCHOR_INSIDE_BOTTOM_LEFT:
                    case ANCHOR_INSIDE_BOTTOM_RIGHT:
                        isInside = true;
                        break;
                    default:
                        break;
                }
                Label placement = computeLabelPosition(size, holder, mask);
                placements.add(new PlacedLabel(placement, ANCHOR_VALUES[i], label, isInside));
            }
        }
        return placements;
    }

    /**
     * First computes the label's top-left corner, with y growing downward as the north anchors
     * show by subtracting the label height from the node top. E.g. NORTH for a node at (0, 0)
     * sized 100x50, a 20x10 label and offset 4 gives x = 40 and y = -14, returned as anchor (40,
     * -4).
     */
    protected Label computeLabelPosition(Dimension2 size, NodeSize holder, int mask) {
        // NaN remains when the mask is not one of the single anchors below.
        double x = Double.NaN;
        double y = Double.NaN;

        switch (mask) {
            case ANCHOR_NORTH:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) / 2.0;
                y = holder.getY() - size.getHeight() - getOffset();
                break;
            // Corner anchors apply the offset horizontally only: the northern corners put the
            // label's bottom on the node top, and the southern ones put its top on the node
            // bottom.
            case ANCHOR_NORTH_WEST:
                x = holder.getX() - size.getWidth() - getOffset();
                y = holder.getY() - size.getHeight();
                break;
            case ANCHOR_NORTH_EAST:
                x = holder.getX() + holder.getWidth() + getOffset();
                y = holder.getY() - size.getHeight();
                break;
            case ANCHOR_EAST:
                x = holder.getX() + holder.getWidth() + getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) / 2.0;
                break;
            case ANCHOR_WEST:
                x = holder.getX() - size.getWidth() - getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) / 2.0;
                break;
            case ANCHOR_SOUTH:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) / 2.0;
                y = holder.getY() + holder.getHeight() + getOffset();
                break;
            case ANCHOR_SOUTH_WEST:
                x = holder.getX() - size.getWidth() - getOffset();
                y = holder.getY() + holder.getHeight();
                break;
            case ANCHOR_SOUTH_EAST:
                x = holder.getX() + holder.getWidth() + getOffset();
                y = holder.getY() + holder.getHeight();
                break;
            // The center anchor ignores the offset.
            case ANCHOR_CENTER:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) / 2.0;
                y = holder.getY() + (holder.getHeight() - size.getHeight()) / 2.0;
                break;
            case ANCHOR_INSIDE_BOTTOM:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) / 2.0;
                y = holder.getY() + (holder.getHeight() - size.getHeight()) - getOffset();
                break;
            case ANCHOR_INSIDE_TOP:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) / 2.0;
                y = holder.getY() + getOffset();
                break;
            case ANCHOR_INSIDE_LEFT:
                x = holder.getX() + getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) / 2.0;
                break;
            case ANCHOR_INSIDE_RIGHT:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) - getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) / 2.0;
                break;
            case ANCHOR_INSIDE_TOP_LEFT:
                x = holder.getX() + getOffset();
                y = holder.getY() + getOffset();
                break;
            case ANCHOR_INSIDE_TOP_RIGHT:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) - getOffset();
                y = holder.getY() + getOffset();
                break;
            case ANCHOR_INSIDE_BOTTOM_LEFT:
                x = holder.getX() + getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) - getOffset();
                break;
            case ANCHOR_INSIDE_BOTTOM_RIGHT:
                x = holder.getX() + (holder.getWidth() - size.getWidth()) - getOffset();
                y = holder.getY() + (holder.getHeight() - size.getHeight()) - getOffset();
                break;
            default:
                break;
        }

        // The label box is anchored at its lower-left corner.
        return new Label(new Point2(x, y + size.getHeight()), size);
    }

    /**
     * Wraps the box in a DerivedLabelSpec so the candidates use its size, then returns the
     * parameter of the candidate NearestCandidateFinder picks for the label's anchor. If no anchor
     * is enabled, the getKey fallback is returned instead.
     */
    public Object findModelParameter(Label label, NodeSize holder) {
        // Rejects boxes that BoundsValidator reports as invalid before any candidate is built.
        if (BoundsValidator.isInvalid(label)) {
            throw new IllegalArgumentException("Invalid label bounds: " + label);
        }

        DerivedLabelSpec placed = new DerivedLabelSpec();
        placed.setLabelBox(label);

        PointList placements = getLabelPlacements(placed, holder);
        if (placements.isEmpty()) {
            return getKey();
        }

        return NearestCandidateFinder.findNearest(placements, label.getAnchor()).getParameter();
    }

    /**
     * boxFor, candidatesFor and createKey are plain forwards that add no logic of their own.
     */
    public Label boxFor(Dimension2 size, NodeSize holder, Object key) {
        return createPlacementFromKey(size, holder, key);
    }

    public PointList candidatesFor(LabelSpec label, NodeSize holder) {
        return getLabelPlacements(label, holder);
    }

    public Object createKey(Label label, NodeSize holder) {
        return findModelParameter(label, holder);
    }
}
