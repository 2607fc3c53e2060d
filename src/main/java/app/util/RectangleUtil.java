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
}
