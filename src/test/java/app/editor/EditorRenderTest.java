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
        assertEquals(graph.getRealizer(graph.nodes().node()).getFillColor().getRGB(), image.getRGB(60, 55));

        final BufferedImage clipped = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        final Graphics2D c = clipped.createGraphics();
        c.setColor(Color.white);
        c.fillRect(0, 0, 300, 120);
        c.setClip(0, 0, 120, 120);
        new LayeredRenderer().paint(c, graph);
        c.setClip(null);
        assertEquals(white, clipped.getRGB(180, 55));
    }
}
