package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.Point2;

class VerticalGuidePainter implements Paintable {
    private final Point2 newMouseCoordinates;
    private final AnchorHost solver;

    VerticalGuidePainter(final AnchorHost solver, final Point2 newMouseCoordinates) {
        this.solver = solver;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    @Override
    public void paint(final Graphics2D graphics2D) {
        final double min = Math.min(solver.getAnchor().y, this.newMouseCoordinates.y);
        final double max = Math.max(solver.getAnchor().y, this.newMouseCoordinates.y);
        // The guide extends 60 past both the anchor y and the mouse y.
        graphics2D.draw(new Line2D.Double(solver.getAnchor().x, min - 60.0, solver.getAnchor().x, max + 60.0));
        Markers.drawMarker(graphics2D, solver.getAnchor().x, solver.getAnchor().y);
    }

    @Override
    public Rectangle getBounds() {
        final double min = Math.min(solver.getAnchor().y, this.newMouseCoordinates.y);
        final double max = Math.max(solver.getAnchor().y, this.newMouseCoordinates.y);
        // Adds 10 of padding around the line. Anchor y 100 and mouse y 200 give the line 40..260
        // and bounds 30..270. The int casts truncate.
        return new Rectangle((int)(solver.getAnchor().x - 10.0), (int)(min - 60.0 - 10.0), 20, (int)(max - min + 140.0));
    }
}
