package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.reflect.NodeCursorHandle;

/**
 * Paints layers over the whole visible area of a view: its grid, the handles of the selected
 * nodes, and decorations (the box around the selection).
 */
abstract class OverlayPainter implements Paintable {
    /**
     * Null until install; getBounds and the grid, handle and box painters need it set.
     */
    private Graph2DViewHandle view;

    /**
     * Paints over the given view from now on.
     */
    void install(final Graph2DViewHandle view) {
        this.view = view;
        view.addPaintable(this);
    }

    abstract void paintLayers(Graphics2D ctx);

    public void paint(final Graphics2D ctx) {
        paintLayers(ctx);
    }

    public Rectangle getBounds() {
        return view.getVisibleRect();
    }

    /**
     * A dot at each grid point in the visible area, while the grid is enabled and its points lie
     * at least 4 pixels apart.
     */
    void paintGrid(final Graphics2D ctx) {
        final GridSettings grid = view.getGrid();
        // Spacing times zoom is the gap on screen: spacing 10 at zoom 0.3 is 3 pixels, so no grid
        // is painted.
        if (!grid.isEnabled() || grid.getSpacing() * view.getZoom() < 4) {
            return;
        }
        final double s = grid.getSpacing();
        final Rectangle v = getBounds();
        // 1.5 pixels at any zoom: at zoom 2 a dot is 0.75 world units.
        final double d = 1.5 / view.getZoom();
        ctx.setColor(Color.gray);
        for (double x = grid.snapX(v.x); x <= v.getMaxX(); x += s) {
            for (double y = grid.snapY(v.y); y <= v.getMaxY(); y += s) {
                ctx.fill(new Rectangle2D.Double(x - d / 2, y - d / 2, d, d));
            }
        }
    }

    /**
     * A square handle, 6 pixels wide at any zoom, at each corner of every selected node.
     */
    void paintHandles(final Graphics2D ctx) {
        final GraphView graph = view.getGraph();
        final double d = 6 / view.getZoom();
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            final Rectangle2D b = graph.getRealizer(c.node()).getBounds();
            // i = 0, 1, 2, 3 give the corners (min x, min y), (max x, min y), (min x, max y), (max
            // x, max y).
            for (int i = 0; i < 4; i++) {
                final Rectangle2D.Double h = new Rectangle2D.Double((i % 2 == 0 ? b.getMinX() : b.getMaxX()) - d / 2,
                        (i < 2 ? b.getMinY() : b.getMaxY()) - d / 2, d, d);
                ctx.setColor(Color.white);
                ctx.fill(h);
                ctx.setColor(Color.black);
                ctx.draw(h);
            }
        }
    }

    /**
     * A dashed box around all selected nodes.
     */
    void paintDecorations(final Graphics2D ctx) {
        final GraphView graph = view.getGraph();
        final NodeCursorHandle selected = graph.selectedNodes();
        // Nothing is drawn while no node is selected.
        if (selected.ok()) {
            final Rectangle2D box = app.mirira.RoutingUtils.computePasteBounds(graph, selected);
            ctx.setColor(Color.darkGray);
            // Line width 1 pixel and dashes 4 pixels long, at any zoom.
            ctx.setStroke(new BasicStroke((float) (1 / view.getZoom()), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
                    10, new float[] {(float) (4 / view.getZoom())}, 0));
            // 4 world units of space on each side keep the box off the nodes.
            ctx.draw(new Rectangle2D.Double(box.getX() - 4, box.getY() - 4, box.getWidth() + 8, box.getHeight() + 8));
        }
    }
}
