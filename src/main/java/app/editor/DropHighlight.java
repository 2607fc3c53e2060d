/*
 * Holds the node to mark and paints a thick orange frame around it; getBounds reports the node's
 * bounds, or an empty rectangle while no node is set.
 */
package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Outlines the node a drag over the view would drop onto.
 */
class DropHighlight implements Paintable {
    private final DropHandler owner;
    private NodeRealizerImplHandle node;

    DropHighlight(DropHandler owner) {
        this.owner = owner;
    }

    void setNode(NodeRealizerImplHandle node) {
        this.node = node;
    }

    NodeRealizerImplHandle getNode() {
        return node;
    }

    public void paint(Graphics2D g) {
        if (node != null) {
            g.setColor(Color.orange);
            g.setStroke(new BasicStroke(3f));
            // The frame sits 2 units outside the node on each side: a 10 by 10 node at (0,0) gives
            // a 14 by 14 frame starting at (-2,-2).
            g.draw(new Rectangle2D.Double(node.getX() - 2, node.getY() - 2, node.getWidth() + 4, node.getHeight() + 4));
            g.setStroke(new BasicStroke(1f));
        }
    }

    public Rectangle getBounds() {
        return node == null ? new Rectangle() : node.getBounds().getBounds();
    }
}
