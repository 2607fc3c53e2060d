/*
 * Paints, measures and hit-tests a node item through its oriented bounds: painting draws the
 * selection decorations, then the item's own content, while bounds, outline, contains and visit
 * all read the same oriented bounds, so hits and summed boxes match what is drawn.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import app.geom.Label;
import app.geom.Point2;

/**
 * Paints a text item: its box, selection decorations and text, turned by the item's up vector.
 */
class DefaultLabelPainter extends AbstractSelectionPainter implements LabelGeometry, BoundsVisitor2 {

    public void paintAt(final NodeItem item, final Graphics2D g, final double x, final double y, final double w,
            final double h) {
        paintSelectedAt(item, g, x, y, w, h);
        item.paintContent(g, x, y, w, h);
    }

    public Label bounds(final NodeItem item) {
        return item.getOrientedBounds();
    }

    public Label outline(final NodeItem item) {
        return item.getOrientedBounds();
    }

    public void updateSize(final NodeItem item, final FontRenderContext context) {
        item.fitText(context);
    }

    public boolean contains(final NodeItem item, final double x, final double y) {
        return Label.contains(item.getOrientedBounds(), new Point2(x, y), 0);
    }

    /**
     * Adds the item's box to the given box.
     */
    public void visit(final NodeItem item, final Rectangle2D box) {
        final app.geom.Listener b = item.getOrientedBounds().getBounds();
        final Rectangle2D r = new Rectangle2D.Double(b.x, b.y, b.width, b.height);
        // An empty box is replaced rather than extended, because Rectangle2D.add keeps the empty
        // box's corner: an empty box at (0,0) plus a box at (10,10) would otherwise stretch from
        // (0,0).
        if (box.isEmpty()) {
            box.setRect(r);
        } else {
            box.add(r);
        }
    }
}
