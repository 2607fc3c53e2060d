package app.editor;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A line of text printed on each page, in a band of the page that updateBounds works out from the
 * printer's page format; the graph is printed in the rest of the page.
 */
abstract class PrintDecoration {
    PageHost printer;
    String text;
    Font font = new Font("Dialog", Font.PLAIN, 14);
    TextLayout layout;
    Rectangle2D bounds = new Rectangle2D.Double();

    void setText(final String text) {
        this.text = text;
    }

    /**
     * Sets bounds (and layout) for the printer's graphics and page format.
     */
    abstract void updateBounds();

    Rectangle2D getBounds() {
        return bounds;
    }

    /**
     * Draws the text in the middle of the band.
     */
    void paint(final Graphics2D g) {
        // Nothing is drawn before updateBounds has set a layout and a band of some height.
        if (layout != null && bounds.getHeight() > 0) {
            final Rectangle2D t = layout.getBounds();
            // Offset by the layout's own bounds centre, so the text's box, not its baseline, is
            // centred in the band.
            layout.draw(g, (float) (bounds.getCenterX() - t.getCenterX()), (float) (bounds.getCenterY() - t.getCenterY()));
        }
    }
}
