/*
 * Paints a graph as a see-through overlay on a view: edges first, then nodes so they cover edge
 * ends, all unselected, with the given opacity and scaled about the centre of the graph's box.
 * getBounds reports the area that painting covers.
 */
package app.editor;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;

/**
 * Paints a graph over a view, edges then nodes, with an opacity and scaled about the centre of the
 * graph's box.
 */
final class GraphOverlay implements Paintable {
    private final GraphView graph;
    private double opacity = 1;
    private double scaleX = 1;
    private double scaleY = 1;

    GraphOverlay(final GraphView graph) {
        this.graph = graph;
    }

    GraphView getGraph() {
        return graph;
    }

    double getOpacity() {
        return opacity;
    }

    void setOpacity(final double opacity) {
        // AlphaComposite.getInstance rejects an alpha outside 0 to 1, so values are clamped here;
        // 1.5 becomes 1.
        this.opacity = Math.max(0, Math.min(1, opacity));
    }

    void setScale(final double sx, final double sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void paint(final Graphics2D g) {
        // Works on a copy so the composite and transform never reach the caller's graphics.
        final Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) opacity));
        final Rectangle box = graph.getBoundingBox();
        // Scales about the box centre, which stays put: with centre x 100 and scaleX 2, x 110
        // paints at 120.
        g2.translate(box.getCenterX(), box.getCenterY());
        g2.scale(scaleX, scaleY);
        g2.translate(-box.getCenterX(), -box.getCenterY());
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            graph.getRealizer(c.edge()).paint(g2, false);
        }
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            graph.getRealizer(c.node()).paint(g2, false);
        }
        g2.dispose();
    }

    public Rectangle getBounds() {
        final Rectangle box = graph.getBoundingBox();
        // abs keeps the size non-negative for a mirroring negative scale; a width of 10 at -0.5
        // gives 5, reported as 6.
        final double w = box.width * Math.abs(scaleX);
        final double h = box.height * Math.abs(scaleY);
        return new Rectangle((int) Math.floor(box.getCenterX() - w / 2), (int) Math.floor(box.getCenterY() - h / 2),
                (int) Math.ceil(w) + 1, (int) Math.ceil(h) + 1);
    }
}
