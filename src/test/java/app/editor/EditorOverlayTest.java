package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A painter fixed to the screen: its content is painted in screen units at the view's upper left
 * corner, or under the transform of the graphics context handed on as a rendering hint.
 */
class EditorOverlayTest {
    static {
        // This is set before any AWT object is built, so the view and images work without a
        // display.
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void arrowPaintedAtViewOriginOrUnderContextTransform() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b"});
        view.setSize(200, 200);
        view.setZoom(0.5);
        final TransformedPainter painter = new TransformedPainter(view, new ArrowHead());
        final int white = Color.white.getRGB();

        // world transform: the view origin at (100,100) of the image, content scaled by 1/zoom = 2
        BufferedImage image = image();
        Graphics2D g = image.createGraphics();
        final Point2D origin = view.getViewOrigin();
        // After this shift the view origin lands on image pixel (100,100).
        g.translate(100 - origin.getX(), 100 - origin.getY());
        g.setColor(Color.black);
        painter.paint(g);
        // the cross bar at x = -21 lands at 100 - 42; the tip's inside stays white, the outline is black
        assertEquals(Color.black.getRGB(), image.getRGB(58, 100));
        // The tip's inside is left unfilled.
        assertEquals(white, image.getRGB(95, 100));
        assertEquals(Color.black.getRGB(), image.getRGB(68, 100));
        assertEquals(white, image.getRGB(79, 120));

        // a context transform replaces the view's: unscaled, tip at (150,50)
        image = image();
        g = image.createGraphics();
        // The hint's transform replaces the view's translation and zoom, so the arrow is drawn
        // unscaled around (150,50).
        g.setRenderingHint(GraphicsContext.KEY, new GraphicsContext(AffineTransform.getTranslateInstance(150, 50)));
        g.setColor(Color.black);
        painter.paint(g);
        // Unscaled, the cross bar at -21 lands at x 150 - 21 = 129.
        assertEquals(Color.black.getRGB(), image.getRGB(129, 50));
        // Nothing is drawn where the view transform would have put the cross bar.
        assertEquals(white, image.getRGB(58, 100));
        // The painter restores the context's transform, which is the identity for a new image's
        // graphics.
        assertTrue(g.getTransform().isIdentity());
    }

    private static BufferedImage image() {
        // The image is filled white so that any painted pixel differs from white; it has no alpha
        // channel.
        final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 200);
        return image;
    }

    @Test
    void overlayPaintersDrawGridHandlesAndSelectionBox() {
        // a at (40,40), 60 x 30; world and image coordinates agree
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a"});
        view.setSize(200, 200);
        view.setCenter(100, 100);
        final GridOverlayPainter grid = new GridOverlayPainter();
        grid.install(view);
        new HandleOverlayPainter().install(view);
        assertTrue(view.paintables().contains(grid));
        final int white = Color.white.getRGB();
        BufferedImage image = image();
        grid.paint(image.createGraphics());
        // While the grid is disabled, the grid painter draws nothing at the grid point.
        assertEquals(white, image.getRGB(120, 120));
        view.getGrid().setEnabled(true);
        view.getGraph().setSelected(view.getGraph().nodes().node(), true);
        image = image();
        for (Object p : view.paintables()) {
            ((Paintable) p).paint(image.createGraphics());
        }
        // a grid dot at (120,120), a handle (white, edged in black) on the corner (100,40), the
        // dashed box 4 outside the node
        assertNotEquals(white, image.getRGB(120, 120));
        assertEquals(white, image.getRGB(100, 40));
        // The pixel 3 left of the corner lies on the handle's black edge.
        assertEquals(Color.black.getRGB(), image.getRGB(97, 40));
        assertEquals(white, image.getRGB(70, 55));
        // y 36 = 40 - 4 is the selection box's top edge.
        assertNotEquals(white, image.getRGB(38, 36));
    }

    @Test
    void overlayLayerPaintsFocusAndHoverOnlyWhileActive() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b"});
        final GraphView graph = view.getGraph();
        final EditorCanvas canvas = new EditorCanvas(view);
        final OverlayLayer layer = new OverlayLayer(canvas);
        layer.createEdge(layer.createNode(0, 0, 10, 10, "x"), layer.createNode(30, 0, 10, 10, "y"));
        final java.awt.Rectangle base = layer.getBounds();
        canvas.setFocusNode(graph.firstNode());
        canvas.setHoverHandle(() -> new app.geom.Listener(500, 400, 5, 4));
        // While the canvas is inactive, the focus node and the hover handle do not widen the
        // bounds.
        assertEquals(base, layer.getBounds());
        canvas.setActive(true);
        final java.awt.Rectangle all = layer.getBounds();
        assertTrue(all.contains(canvas.shapeOf(graph.getRealizer(graph.firstNode())).getBounds()));
        // The hover handle (500,400) 5 x 4 reaches (504,403).
        assertTrue(all.contains(504, 403) && all.contains(base));
        // An ARGB image starts transparent, so blue pixels can come only from the hover handle.
        final BufferedImage image = new BufferedImage(600, 500, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        layer.paint(g);
        g.dispose();
        int blue = 0;
        // The scan covers the handle's box with one spare pixel on each side.
        for (int x = 499; x <= 506; x++) {
            for (int y = 399; y <= 405; y++) {
                blue += image.getRGB(x, y) == Color.blue.getRGB() ? 1 : 0;
            }
        }
        assertTrue(blue > 0);
        canvas.setHoverHandle(null);
        // Clearing the hover handle removes its area from the bounds again.
        assertFalse(layer.getBounds().contains(504, 403));
    }
}
