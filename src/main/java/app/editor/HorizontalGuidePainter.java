/*
 * Paints a horizontal guide line through the AnchorHost's anchor, spanning from the anchor to the
 * mouse x with 60 units of overhang on each side, plus a marker at the anchor.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.Point2;

class HorizontalGuidePainter implements Paintable {
    private final Point2 newMouseCoordinates;
    private final AnchorHost solver;

    HorizontalGuidePainter(final AnchorHost solver, final Point2 newMouseCoordinates) {
        this.solver = solver;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    @Override
    public void paint(final Graphics2D graphics2D) {
        final double min = Math.min(solver.getAnchor().x, this.newMouseCoordinates.x);
        final double max = Math.max(solver.getAnchor().x, this.newMouseCoordinates.x);
        graphics2D.draw(new Line2D.Double(min - 60.0, solver.getAnchor().y, max + 60.0, solver.getAnchor().y));
        Markers.drawMarker(graphics2D, solver.getAnchor().x, solver.getAnchor().y);
    }

    @Override
    public Rectangle getBounds() {
        final double min = Math.min(solver.getAnchor().x, this.newMouseCoordinates.x);
        final double max = Math.max(solver.getAnchor().x, this.newMouseCoordinates.x);
        // For anchor x 100 and mouse x 40 the line runs from -20 to 160, and this rectangle starts
        // at x -30 with width 190, 40 high and centred on the anchor's y.
        return new Rectangle((int)(min - 60.0 - 10.0), (int)(solver.getAnchor().y - 20.0), (int)(max - min + 130.0), 40);
    }
}
