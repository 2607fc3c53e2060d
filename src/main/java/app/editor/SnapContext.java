package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Set;

import app.geom.Listener;
import app.geom.Point2;

/**
 * Snapping of a box dragged onto a view from outside: its centre snaps as a moved node's does,
 * and the mouse point follows it. It paints the guides of the last snap.
 */
class SnapContext implements Paintable {
    private Graph2DViewHandle view;
    private SnapGuideModel model;
    private Point2 start;

    Paintable getPaintable() {
        return this;
    }

    void initialize(final Graph2DViewHandle view) {
        this.view = view;
    }

    /**
     * A drag starting at the point given with the box given; the view's nodes guide it, but for
     * those in the set given.
     */
    void startDrag(final Point2 start, final List nodes, final List edges, final Set fixed, final Listener box) {
        this.start = start;
        // Snapping is set up around the box. The start point is what later mouse points are
        // measured against.
        model = SnapGuideModel.forBox(view, new Rectangle2D.Double(box.x, box.y, box.width, box.height), fixed);
    }

    Point2 snap(final Point2 p) {
        // Before startDrag and after reset, the point passes through unchanged.
        if (model == null) {
            return p;
        }
        final Point2 o = SnapGuideModel.getOrigin(model);
        // The mouse's shift from the start moves the box centre, the centre snaps, and the same
        // shift goes back onto the start. Start (100, 100), centre (40, 40), mouse (105, 103): the
        // centre moves to (45, 43) and snaps to (50, 40), giving (110, 100).
        final Point2D.Double s = model.snap(o.x + p.x - start.x, o.y + p.y - start.y);
        return new Point2(start.x + s.x - o.x, start.y + s.y - o.y);
    }

    void reset() {
        model = null;
    }

    public void paint(final Graphics2D g) {
        if (model != null) {
            // A new layer on each paint, so it shows the guides of the model's latest snap.
            new SnapGuideLayer(model).paint(g);
        }
    }

    public Rectangle getBounds() {
        // With no snapping under way, an empty rectangle (negative size) is returned, so nothing
        // needs repainting.
        return model != null ? new SnapGuideLayer(model).getBounds() : new Rectangle(0, 0, -1, -1);
    }

    /**
     * Where the drag started.
     */
    Point2 getStartPoint() {
        return start;
    }
}
