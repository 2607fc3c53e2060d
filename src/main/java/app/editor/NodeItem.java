package app.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import app.geom.Label;

/**
 * A text item in an oriented box (anchor at the lower left corner, up vector), painted by a
 * NodePainter.
 */
public class NodeItem {
    /**
     * One shared font: fitText measures with it and paintContent draws with it, so the box matches
     * the painted text.
     */
    static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
    boolean visible = true;
    boolean selected;
    Color fillColor;
    Color lineColor = Color.black;
    private String text;
    private final Label box;

    public NodeItem(final String text, final Label box) {
        this.text = text;
        this.box = box;
    }

    public String getText() {
        return text;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public Label getOrientedBounds() {
        return box;
    }

    /**
     * The box sized to the text in the given font context.
     */
    void fitText(final FontRenderContext context) {
        final Rectangle2D r = FONT.getStringBounds(text, context);
        // Adds 4 to the width and 2 to the height of the text's bounds, e.g. text of 50 by 15
        // gives a box of 54 by 17.
        box.setSize(r.getWidth() + 4, r.getHeight() + 2);
    }

    /**
     * The text, left aligned in the given unrotated box.
     */
    void paintContent(final Graphics2D g, final double x, final double y, final double w, final double h) {
        g.setColor(lineColor);
        g.setFont(FONT);
        // Drawn 2 pixels in from the left edge, with the baseline 4 pixels above the bottom of the
        // box.
        g.drawString(text, (float) x + 2, (float) (y + h - 4));
    }

    static boolean isSelected(final NodeItem item, final Graphics2D g) {
        return item.selected;
    }
}
