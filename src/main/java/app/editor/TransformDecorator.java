/*
 * Wraps a Renderable and paints it with alpha, rotation, shear and scale applied about the centre
 * of the wrapped bounds. The six values live in params, indexed by the ALPHA to SCALE_Y constants,
 * and start as full opacity, no rotation or shear and scale 1 on both axes. getParams returns the
 * array itself, so changes to its entries take effect on the next paint or getBounds. getBounds
 * and paintInternal build the same transform, so the reported bounds follow what is painted.
 */
package app.editor;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

final class TransformDecorator implements Renderable {
    static final int ALPHA = 0;
    static final int ROTATION = 1;
    static final int SHEAR_X = 2;
    static final int SHEAR_Y = 3;
    static final int SCALE_X = 4;
    static final int SCALE_Y = 5;
    private final Renderable wrapped;
    private final double[] params;
    /**
     * Result holder for getBounds; each call overwrites and returns this same Rectangle instance.
     */
    private final Rectangle bounds;

    public TransformDecorator(final Renderable wrapped) {
        this.wrapped = wrapped;
        this.params = new double[] { 1.0, 0.0, 0.0, 0.0, 1.0, 1.0 };
        this.bounds = new Rectangle(wrapped.getBounds());
    }

    @Override
    public Rectangle getBounds() {
        final Rectangle bounds = this.wrapped.getBounds();
        final double centerX = bounds.getCenterX();
        final double centerY = bounds.getCenterY();
        // Translating to the centre, applying rotation, shear and scale, then translating back
        // makes them act about the centre; e.g. a 100 by 50 box at (0,0) scaled by 2 spans
        // (-50,-25) to (150,75).
        final AffineTransform affineTransform = new AffineTransform();
        affineTransform.translate(centerX, centerY);
        affineTransform.rotate(this.params[1]);
        affineTransform.shear(this.params[2], this.params[3]);
        affineTransform.scale(this.params[4], this.params[5]);
        affineTransform.translate(-centerX, -centerY);
        app.geom.Geometry.transformBounds(bounds.getX(), bounds.getY(), bounds.width, bounds.height, affineTransform, this.bounds);
        return this.bounds;
    }

    @Override
    public void paint(final Graphics2D graphics2D) {
        this.paintInternal(graphics2D, false);
    }

    @Override
    public void paintSelected(final Graphics2D graphics2D) {
        this.paintInternal(graphics2D, true);
    }

    private void paintInternal(final Graphics2D graphics2D, final boolean b) {
        // A zero scale on either axis collapses the shape to a line or point, so painting is
        // skipped entirely.
        if (0.0 == this.params[4] || 0.0 == this.params[5]) {
            return;
        }
        final AffineTransform transform = graphics2D.getTransform();
        final Composite composite = graphics2D.getComposite();
        // Rule 3 is AlphaComposite.SRC_OVER, so params[0] acts as opacity; getInstance throws
        // IllegalArgumentException for a value outside 0 to 1.
        graphics2D.setComposite(AlphaComposite.getInstance(3, (float)this.params[0]));
        final Rectangle bounds = this.wrapped.getBounds();
        final double centerX = bounds.getCenterX();
        final double centerY = bounds.getCenterY();
        final AffineTransform t = new AffineTransform();
        t.translate(centerX, centerY);
        t.rotate(this.params[1]);
        t.shear(this.params[2], this.params[3]);
        t.scale(this.params[4], this.params[5]);
        t.translate(-centerX, -centerY);
        graphics2D.transform(t);
        if (b) {
            this.wrapped.paintSelected(graphics2D);
            if (NodeRealizerImplHandle.fallThrough) {
                this.wrapped.paint(graphics2D);
            }
        }
        else {
            this.wrapped.paint(graphics2D);
        }
        // Restoring the saved composite and transform leaves the Graphics2D as it was for whatever
        // paints next.
        graphics2D.setComposite(composite);
        graphics2D.setTransform(transform);
    }

    static double[] getParams(final TransformDecorator transformDecorator) {
        return transformDecorator.params;
    }

    static Renderable getWrapped(final TransformDecorator transformDecorator) {
        return transformDecorator.wrapped;
    }
}
