package app.geom;

/**
 * Immutable insets: the distances kept from the top, left, bottom and right borders.
 */
public class Position {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public Position(final double top, final double left, final double bottom, final double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Position(final Position p) {
        this(p.top, p.left, p.bottom, p.right);
    }

    public Position(final java.awt.Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    /**
     * The rectangle grown by these insets.
     */
    public Listener grow(final Listener r) {
        // Each side moves out by its inset. A rectangle at (10, 10), size 20 x 20, with all insets
        // 2 becomes (8, 8), size 24 x 24. Negative insets shrink it.
        return new Listener(r.x - left, r.y - top, r.width + left + right, r.height + top + bottom);
    }

    // layout: insets read from a data map entry (a Position or AWT insets; anything else gives null)
    public static Position valueOf(final Object o) {
        if (o instanceof Position) {
            return (Position) o;
        }
        return o instanceof java.awt.Insets ? new Position((java.awt.Insets) o) : null;
    }
}
