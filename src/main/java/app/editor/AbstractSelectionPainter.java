package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Abstract base class for painters that paint selection decorations.
 */
public abstract class AbstractSelectionPainter implements NodePainter {
    /**
     * Made once per painter: widths 1 and 3, square caps, miter limit 1.6.
     */
    final BasicStroke thinStroke = createStroke(1);
    final BasicStroke thickStroke = createStroke(3);
    /**
     * Controls whether content that would appear upside down is flipped.
     */
    boolean autoFlipping;

    public boolean isAutoFlipping() {
        return autoFlipping;
    }

    /**
     * Enables or disables flipping of content that would appear upside down.
     */
    public void setAutoFlipping(boolean autoFlipping) {
        this.autoFlipping = autoFlipping;
    }

    /**
     * Hidden nodes paint nothing. An up vector of (0, -1) means unrotated, and the anchor is the
     * lower left corner, so the top is anchorY minus height.
     */
    public void paint(NodeItem node, Graphics2D gfx) {
        boolean flag = NodeRealizerImplHandle.controlFlag;
        if (!node.visible) {
            return;
        }

        final app.geom.Label bounds = node.getOrientedBounds();
        if (bounds.getUpY() == -1d) {
            // speed up for unrotated nodes
            double height = bounds.getHeight();
            node.paintContent(gfx, bounds.getAnchorX(), bounds.getAnchorY() - height, bounds
                    .getWidth(), height);
            if (!flag)
                return;
        }

        // Transforms go to a copy so the caller's context is untouched; the copy is disposed after
        // painting.
        gfx = (Graphics2D)gfx.create();

        double width = bounds.getWidth();
        double height = bounds.getHeight();
        // The up vector's components act as cosine and sine of the rotation.
        double cos = bounds.getUpY();
        double sin = bounds.getUpX();

        // flip content that would otherwise appear upside down
        if (isAutoFlipping() && cos > 0) {
            gfx.transform(new AffineTransform(cos, -sin, sin, cos, bounds
                    .getAnchorX()
                    - cos * width, bounds.getAnchorY() + sin * width));
            if (!flag) {
                node.paintContent(gfx, 0d, 0d, width, height);
                gfx.dispose();
                return;
            }
        }

        // rotate according to the up vector around the anchor
        gfx.transform(new AffineTransform(-cos, sin, -sin, -cos, bounds.getAnchorX()
                + sin * height, bounds.getAnchorY() + cos * height));
        node.paintContent(gfx, 0d, 0d, width, height);

        gfx.dispose();
    }

    public void paintSelectedAt(final NodeItem node,
                                Graphics2D gfx, final double x, final double y,
                                final double w, final double h) {
        // save context
        final Color c = gfx.getColor();
        final Paint p = gfx.getPaint();
        final Stroke s = gfx.getStroke();

        if (fillSelected(node, gfx)) {
            // Reuses the rectangle held by GeometryCache instead of allocating one per paint.
            final Rectangle2D.Double rect = GeometryCache.getInstance().rectangle;
            rect.setFrame(x, y, w, h);
            gfx.fill(rect);
        }

        if (strokeSelected(node, gfx)) {
            final Rectangle2D.Double rect = GeometryCache.getInstance().rectangle;
            rect.setFrame(x, y, w, h);
            gfx.draw(rect);
        }

        paintOutline(node, gfx, x, y, w, h);

        // restore context
        gfx.setStroke(s);
        gfx.setPaint(p);
        gfx.setColor(c);
    }

    protected void paintOutline(final NodeItem node,
                                final Graphics2D gfx, final double x, final double y,
                                final double w, final double h) {
        // The outline sits 2 units outside the box. Black at width 3 first, then white at width 1
        // on top, leaves a white line edged in black; swapping the order would hide the white.
        if (hasSelection(node, gfx)) {
            final Rectangle2D.Double rect = GeometryCache.getInstance().rectangle;
            rect.setFrame(x - 2, y - 2, w + 4, h + 4);
            gfx.setColor(Color.BLACK);
            gfx.setStroke(thickStroke);
            gfx.draw(rect);
            gfx.setStroke(thinStroke);
            gfx.setColor(Color.WHITE);
            gfx.draw(rect);
        }
    }

    /**
     * Sets the paint obtained for the specified node as fill paint.
     *
     * @return true, if a non-null paint has been acquired
     * @see #selectionPaint(NodeItem, boolean)
     */
    protected boolean fillSelected(final NodeItem node, final Graphics2D gfx) {
        // A null paint skips the fill.
        final Paint p = selectionPaint(node, hasSelection(node, gfx));
        if (p != null) {
            gfx.setPaint(p);
            return true;
        }
        return false;
    }

    /**
     * Retrieves a {@link Paint} object that should be used to fill the given node.
     *
     * @param bSelected indicates whether the node is selected
     */
    protected Paint selectionPaint(final NodeItem node, final boolean bSelected) {
        return selectionColor(node, bSelected);
    }

    /**
     * Retrieves a {@link Color} object that should be used to fill the given node.
     *
     * @param bSelected indicates whether the node is selected
     */
    protected Color selectionColor(final NodeItem node, final boolean bSelected) {
        return node.fillColor;
    }

    /**
     * Sets the stroke and paint obtained for the specified node for drawing its outline.
     *
     * @return true, if a non-null paint has been acquired
     * @see #strokePaint(NodeItem, boolean)
     */
    protected boolean strokeSelected(final NodeItem node, final Graphics2D gfx) {
        // A null paint skips the outline and leaves stroke and paint unchanged.
        final boolean bSelected = hasSelection(node, gfx);
        final Paint p = strokePaint(node, bSelected);
        if (p != null) {
            gfx.setStroke(selectionStroke(node, bSelected));
            gfx.setPaint(p);
            return true;
        }
        return false;
    }

    /**
     * The thin stroke, selected or not; subclasses override it to vary.
     */
    protected Stroke selectionStroke(final NodeItem node, final boolean bSelected) {
        return thinStroke;
    }

    /**
     * Retrieves a {@link Paint} object that should be used to stroke the given node.
     *
     * @param bSelected indicates whether the node is selected
     */
    protected Paint strokePaint(final NodeItem node, final boolean bSelected) {
        return strokeColor(node, bSelected);
    }

    /**
     * Retrieves a {@link Color} object that should be used to stroke the given node.
     *
     * @param bSelected indicates whether the node is selected
     */
    protected Color strokeColor(final NodeItem node, final boolean bSelected) {
        return node.lineColor;
    }

    /**
     * Mirrors the given bounds if the node's bounds are upside down.
     */
    app.geom.Label adjustBounds(final NodeItem node, final app.geom.Label bounds) {
        final app.geom.Label nodeBounds = node.getOrientedBounds();
        // When the node is upside down, the anchor is mirrored inside the node box and the up
        // vector reversed, matching the flipped frame used by paint.
        if (nodeBounds.getUpY() > 0.0d) {
            return new app.geom.Label(
                    nodeBounds.getWidth() - bounds.getAnchorX(),
                    -nodeBounds.getHeight() - bounds.getAnchorY(),
                    bounds.getWidth(),
                    bounds.getHeight(),
                    -bounds.getUpX(),
                    -bounds.getUpY());
        }
        return bounds;
    }

   private static BasicStroke createStroke(int w) {
        return new BasicStroke(w, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.6f);
    }

   private static boolean hasSelection(NodeItem node, Graphics2D gfx) {
            return NodeItem.isSelected(node, gfx);
    }

    /**
     * Wraps the given painter in a {@link DecoratingPainter} with flipping enabled.
     */
    public static NodePainter wrap(final NodePainter painter) {
        // The wrapper has auto flipping on, unlike a painter created directly.
        final AbstractSelectionPainter na = new DecoratingPainter(painter);
        na.setAutoFlipping(true);
        return na;
    }


}
