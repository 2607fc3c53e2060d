package app.editor;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

/**
 * The context a graphics is painted in, handed on as a rendering hint: a transform that painters
 * use in place of the view's own.
 */
class GraphicsContext {
    /**
     * Key under which a context is put into a graphics' rendering hints; get reads it back from
     * there.
     */
    static final RenderingHints.Key KEY = new GraphicsContextKey();

    private final AffineTransform transform;

    GraphicsContext(final AffineTransform transform) {
        this.transform = transform;
    }

    AffineTransform getTransform() {
        return transform;
    }

    /**
     * The context set on <code>g</code> under {@link #KEY}, or <code>null</code>.
     */
    static GraphicsContext get(final Graphics2D g) {
        // Gives null when nothing is set under KEY; any value there other than a GraphicsContext
        // makes the cast fail.
        return (GraphicsContext) g.getRenderingHint(KEY);
    }
}
