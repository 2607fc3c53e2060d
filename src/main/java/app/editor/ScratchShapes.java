package app.editor;

import java.awt.geom.Rectangle2D;

/**
 * Rectangles painting code reuses instead of making new ones, one set per thread.
 */
final class ScratchShapes {
    /**
     * Each thread gets its own pair, so painters on different threads never share a rectangle.
     */
    private static final ThreadLocal<ScratchShapes> SHAPES = ThreadLocal.withInitial(ScratchShapes::new);

    /**
     * A user sets the frame before reading it, since values left by an earlier user remain.
     */
    final Rectangle2D.Double handleRect = new Rectangle2D.Double();
    final Rectangle2D.Double boundsRect = new Rectangle2D.Double();

    static ScratchShapes get() {
        return SHAPES.get();
    }
}
