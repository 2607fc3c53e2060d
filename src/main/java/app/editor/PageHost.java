package app.editor;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

/**
 * Prints a view's graph on one page in the page format chosen, scaled to fit the imageable area
 * above the title band; the page dialog may have to run on a thread of its own.
 */
class PageHost implements Printable {
    private final Graph2DViewHandle view;
    private final PrinterJob job;
    private final PrintDecoration title;
    private final boolean background;
    PageFormat pageFormat;
    Graphics2D graphics;

    PageHost(final Graph2DViewHandle view, final PrinterJob job, final PrintDecoration title, final boolean background) {
        this.view = view;
        this.job = job;
        this.title = title;
        this.background = background;
        // Without a job a default PageFormat is used.
        this.pageFormat = job != null ? job.defaultPage() : new PageFormat();
        // Links the title back to this host, whose graphics and page format updateBounds works
        // from.
        title.printer = this;
    }

    boolean needsBackground() {
        return background;
    }

    void setPageFormat(final PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    static PrinterJob getPrintJob(final PageHost host) {
        return host.job;
    }

    static PageFormat getPageFormat(final PageHost host) {
        return host.pageFormat;
    }

    /**
     * Prints the graph in the page format chosen (the format passed by the job is not used).
     */
    public void print() throws java.awt.print.PrinterException {
        job.setPrintable(this, pageFormat);
        job.print();
    }

    public int print(final Graphics g, final PageFormat ignored, final int page) {
        // One page only: everything is printed on page 0.
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        // Set before updateBounds and the title paint, and disposed after every page.
        graphics = (Graphics2D) g.create();
        try {
            title.updateBounds();
            title.paint(graphics);
            final Rectangle2D area = new Rectangle2D.Double(pageFormat.getImageableX(), pageFormat.getImageableY(),
                    pageFormat.getImageableWidth(), pageFormat.getImageableHeight() - title.getBounds().getHeight());
            final Rectangle2D box = view.getGraph().getBoundingBox();
            // Scaled down to fit, never up: a 1000 wide graph in 500 gives 0.5, a 200 wide one
            // stays at 1.
            final double scale = Math.min(1, Math.min(area.getWidth() / box.getWidth(), area.getHeight() / box.getHeight()));
            // Read backwards: the box corner moves to the origin, is scaled, then lands at the
            // area's corner.
            graphics.translate(area.getX(), area.getY());
            graphics.scale(scale, scale);
            graphics.translate(-box.getX(), -box.getY());
            view.paintGraph(graphics);
        } finally {
            graphics.dispose();
        }
        return PAGE_EXISTS;
    }
}
