package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import app.reflect.NodeCursorHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The layered renderer paints all shadows first, then edges and nodes over them; what lies outside
 * the clip is left out.
 */
class EditorRenderTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void shadowsUnderFillsAndClipCulls() {
        // a(40,40) b(160,40), boxes 60 x 30
        final GraphView graph = EditorStarter.createView(new String[] {"a-b"}).getGraph();
        final BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 300, 120);
        new LayeredRenderer().paint(g, graph);
        final int white = Color.white.getRGB();
        // the shadow shows below a's box, the fill inside it
        assertNotEquals(white, image.getRGB(70, 71));
        // (60,55) lies inside a's box. Matching the fill colour exactly shows the fill was painted
        // over the shadow, not under it.
        assertEquals(graph.getRealizer(graph.nodes().node()).getFillColor().getRGB(), image.getRGB(60, 55));

        final BufferedImage clipped = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        final Graphics2D c = clipped.createGraphics();
        c.setColor(Color.white);
        c.fillRect(0, 0, 300, 120);
        // The clip ends at x 120 and b's box starts at x 160, so b gets no paint at (180,55).
        c.setClip(0, 0, 120, 120);
        new LayeredRenderer().paint(c, graph);
        c.setClip(null);
        assertEquals(white, clipped.getRGB(180, 55));
    }

    @Test
    void layeredPainterBracketsRunsOfOneLayerAndPutsEdgesInTheDeeperEndsLayer() {
        // a top-level node lies in layer 1: G and b in 1, a (in G) in 2, the edge a-b in 2; the group
        // first, then the edge, then the outer node before the inner one
        final GraphView graph = EditorStarter.createView(new String[] {"a-b", "G/a"}).getGraph();
        final java.util.List cells = new java.util.ArrayList();
        final LayeredPainter painter = new LayeredPainter() {
            protected void beginLayer(final java.awt.Graphics2D gfx, final int cell, final boolean ground) {
                cells.add("+" + cell);
            }

            protected void endLayer(final java.awt.Graphics2D gfx, final int cell, final boolean ground) {
                cells.add("-" + cell);
            }
        };
        final java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 200,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setClip(0, 0, 400, 200);
        painter.paint(g, graph);
        // Each run of one layer is bracketed by a begin and end pair. In order these are group G
        // in 1, the edge in 2, b in 1 and a in 2, so the layers alternate rather than being
        // merged.
        assertEquals(java.util.Arrays.asList("+1", "-1", "+2", "-2", "+1", "-1", "+2", "-2"), cells);
    }
}
