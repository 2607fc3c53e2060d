/*
 * Paints a 16-pixel zoom icon: a white 14-pixel square inset by one pixel with a black horizontal
 * bar, plus a vertical bar through its middle for zoom in, giving a plus sign against the minus.
 */
package app.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ZoomIcon implements Icon {
    private final boolean zoomIn;
    private final ViewActions viewActions;

    ZoomIcon(ViewActions vA, boolean zoomIn) {
        viewActions = vA;
        this.zoomIn = zoomIn;
    }

    public void paintIcon(Component component, Graphics g0, int x, int y) {
        // Draws on a copy of the graphics context and disposes it, so the colour change stays
        // local.
        Graphics g = g0.create();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        if (zoomIn) {
            g.drawLine(x + 8, y + 4, x + 8, y + 12);
        }
        g.drawLine(x + 4, y + 8, x + 12, y + 8);
        if (zoomIn && NodeRealizerImplHandle.ALTERNATE_SHAPES) {
            g.drawLine(x + 4, y + 8, x + 12, y + 8);
        }
        g.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
