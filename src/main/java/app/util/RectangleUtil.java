package app.util;

import java.awt.geom.Rectangle2D;

import app.geom.Listener;

/**
 * Rectangles of the JDK turned into the geometry package's.
 */
public final class RectangleUtil {
    private RectangleUtil() {
    }

    public static Listener convert(final Rectangle2D r) {
        return new Listener(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * dest becomes the union of a and b; an empty a counts as none.
     */
    public static void assign(final Rectangle2D a, final Rectangle2D b, final Rectangle2D dest) {
        // Rectangle2D.union uses the corners of an empty rectangle too, which would stretch dest
        // toward a; so dest takes b alone.
        if (a.isEmpty()) {
            dest.setRect(b);
        } else {
            Rectangle2D.union(a, b, dest);
        }
    }
}
