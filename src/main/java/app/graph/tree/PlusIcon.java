/*
 * Paints a 16-pixel plus sign, a black cross inside a black-bordered white square, and restores
 * the caller's drawing color afterwards.
 */
package app.graph.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A small plus icon.
 */

class PlusIcon implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color color = g.getColor();

        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        // Both bars meet at offset 8 and span offsets 4 to 12.
        g.drawLine(x + 8, y + 4, x + 8, y + 12);
        g.drawLine(x + 4, y + 8, x + 12, y + 8);
        g.drawRect(x + 1, y + 1, 14, 14);
        g.setColor(color);
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
