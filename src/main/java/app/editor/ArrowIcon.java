/*
 * Paints a 16-pixel arrow icon: a white 14-pixel square inset by one pixel, then a black
 * anti-aliased triangle whose direction comes from the byte code. The code 4 points right, 2 down
 * and 8 left, and any other value falls to the default upward arrow. When the shared
 * alternate-shapes flag is set, the points of later directions are appended to the same polygon,
 * so one fill covers several triangles.
 */
package app.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon {
    private final byte direction;
    private final ViewActions viewActions;

    ArrowIcon(ViewActions vA, byte dir) {
        viewActions = vA;
        direction = dir;
    }

    /**
     * Draws on a copy of the graphics context and disposes it afterwards, so the colour and
     * anti-aliasing hint never leak into the caller's context; the cast assumes the context is a
     * Graphics2D.
     */
    public void paintIcon(Component component, Graphics g0, int x, int y) {
        boolean alternateLook = NodeRealizerImplHandle.ALTERNATE_SHAPES;
        Graphics g = g0.create();
        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Polygon arrow = new Polygon();
        // with the alternate look each arrow also gets the points of the following directions
        switch (direction) {
            // With the alternate look this one polygon also holds the right, down and left
            // triangles, and fillPolygon fills the combined outline under the even-odd rule.
            default:
                arrow.addPoint(x + 4, y + 12);
                arrow.addPoint(x + 12, y + 12);
                arrow.addPoint(x + 8, y + 2);
                if (alternateLook) {
                    arrow.addPoint(x + 4, y + 4);
                    arrow.addPoint(x + 4, y + 12);
                    arrow.addPoint(x + 14, y + 8);
                    arrow.addPoint(x + 4, y + 4);
                    arrow.addPoint(x + 12, y + 4);
                    arrow.addPoint(x + 8, y + 14);
                    arrow.addPoint(x + 12, y + 4);
                    arrow.addPoint(x + 12, y + 12);
                    arrow.addPoint(x + 2, y + 8);
                }
                g.fillPolygon(arrow);
                break;
            case 4:
                arrow.addPoint(x + 4, y + 4);
                arrow.addPoint(x + 4, y + 12);
                arrow.addPoint(x + 14, y + 8);
                if (alternateLook) {
                    arrow.addPoint(x + 4, y + 4);
                    arrow.addPoint(x + 12, y + 4);
                    arrow.addPoint(x + 8, y + 14);
                    arrow.addPoint(x + 12, y + 4);
                    arrow.addPoint(x + 12, y + 12);
                    arrow.addPoint(x + 2, y + 8);
                }
                g.fillPolygon(arrow);
                break;
            case 2:
                arrow.addPoint(x + 4, y + 4);
                arrow.addPoint(x + 12, y + 4);
                arrow.addPoint(x + 8, y + 14);
                if (alternateLook) {
                    arrow.addPoint(x + 12, y + 4);
                    arrow.addPoint(x + 12, y + 12);
                    arrow.addPoint(x + 2, y + 8);
                }
                g.fillPolygon(arrow);
                break;
            // The left arrow is last in the sequence, so it adds no extra points in the alternate
            // look.
            case 8:
                arrow.addPoint(x + 12, y + 4);
                arrow.addPoint(x + 12, y + 12);
                arrow.addPoint(x + 2, y + 8);
                g.fillPolygon(arrow);
                break;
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
