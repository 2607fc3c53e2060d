/*
 * Wraps another node painter: paintAt adds the selection decorations under the wrapped content,
 * outline widens the wrapped outline through adjustBounds, and bounds passes straight through.
 */
package app.editor;

import java.awt.Graphics2D;

import app.geom.Label;

/**
 * Paints with the selection decorations around another painter's content.
 */
final class DecoratingPainter extends AbstractSelectionPainter {
    private final NodePainter painter;

    DecoratingPainter(final NodePainter painter) {
        this.painter = painter;
    }

    public void paintAt(final NodeItem item, final Graphics2D g, final double x, final double y, final double w,
            final double h) {
        // Decorations go first, so the wrapped painter's content is drawn over them.
        paintSelectedAt(item, g, x, y, w, h);
        painter.paintAt(item, g, x, y, w, h);
    }

    public Label outline(final NodeItem item) {
        return adjustBounds(item, painter.outline(item));
    }

    public Label bounds(final NodeItem item) {
        return painter.bounds(item);
    }
}
