package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Printing: the title band lies at the bottom of the imageable area in each orientation, and the
 * graph is printed on one page above it.
 */
class EditorPrintTest {
    static {
        // This is set in a static initializer so it is in place before the test touches any AWT
        // class.
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void titleBandAndOnePage() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b", "b-c"});
        final TitleLayout title = new TitleLayout();
        title.setText("Graph");
        final PageHost host = new PageHost(view, null, title, false);
        final PageFormat format = new PageFormat();
        host.setPageFormat(format);
        // At 700 x 900 pixels the image covers the default page, so every print position in the
        // checks lies inside it.
        final BufferedImage image = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 700, 900);
        assertEquals(Printable.PAGE_EXISTS, host.print(g, format, 0));
        // Two small edges fit on one page, so page index 1 must report NO_SUCH_PAGE.
        assertEquals(Printable.NO_SUCH_PAGE, host.print(g, format, 1));
        // portrait: bottom of the imageable area, full imageable width
        final double bottom = format.getPaper().getImageableY() + format.getPaper().getImageableHeight();
        assertEquals(bottom, title.getBounds().getMaxY(), 1e-9);
        assertEquals(format.getPaper().getImageableWidth(), title.getBounds().getWidth(), 1e-9);
        // the graph's first node (40,40 60x30) printed at the imageable corner
        assertNotEquals(Color.white.getRGB(), image.getRGB((int) format.getImageableX() + 2, (int) format.getImageableY() + 2));

        // The title's bounds do not follow the orientation on their own. updateBounds must run
        // before they are read.
        format.setOrientation(PageFormat.LANDSCAPE);
        title.updateBounds();
        // The bounds stay in paper coordinates, so in landscape the band's bottom sits at the
        // paper's imageable right edge. Its width is the paper's imageable height.
        assertEquals(format.getPaper().getImageableX() + format.getPaper().getImageableWidth(), title.getBounds().getMaxY(), 1e-9);
        assertEquals(format.getPaper().getImageableHeight(), title.getBounds().getWidth(), 1e-9);
    }
}
