/*
 * Paints the snap guides held by a SnapGuideModel and reports their bounds. Both paint and
 * getBounds stop early unless the model has a guide list and is active. Both compute the same
 * reference point, the model origin shifted by its x and y offsets, and ask each SnapConstraint
 * for its guide at that point, so the painted guides and the reported bounds come from the same
 * Paintables.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Geometry;
import app.geom.Point2;

class SnapGuideLayer implements Paintable {
    private final SnapGuideModel model;

    SnapGuideLayer(SnapGuideModel model) {
        this.model = model;
    }

    public void paint(Graphics2D g) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        // The color is set before the early return, so the Graphics2D color changes even when
        // nothing is painted.
        g.setColor(SnapGuideModel.getColor(model));
        if (SnapGuideModel.getGuides(model) == null || !SnapGuideModel.isActive(model)) return;

        Point2 refPoint =
                new Point2(
                        SnapGuideModel.getOrigin(model).x + SnapGuideModel.getOffsetX(model),
                        SnapGuideModel.getOrigin(model).y + SnapGuideModel.getOffsetY(model));
        for (int i = 0; i < SnapGuideModel.getGuides(model).size(); ++i) {

            SnapConstraint constraint = (SnapConstraint) SnapGuideModel.getGuides(model).get(i);
            constraint.getGuide(model, refPoint).paint(g);
            if (flag) return;
        }
    }

    public Rectangle getBounds() {
        boolean flag = NodeRealizerImplHandle.FLAG;

        // A width and height of -1 make an empty rectangle, which is the starting point for the
        // union. This same empty rectangle is returned when there are no guides or the model is
        // inactive.
        Rectangle r = new Rectangle(0, 0, -1, -1);
        if (SnapGuideModel.getGuides(model) == null || !SnapGuideModel.isActive(model)) return r;

        Point2 refPoint =
                new Point2(
                        SnapGuideModel.getOrigin(model).x + SnapGuideModel.getOffsetX(model),
                        SnapGuideModel.getOrigin(model).y + SnapGuideModel.getOffsetY(model));

        for (int i = 0; i < SnapGuideModel.getGuides(model).size(); ++i) {

            SnapConstraint constraint = (SnapConstraint) SnapGuideModel.getGuides(model).get(i);
            Rectangle guideBounds = constraint.getGuide(model, refPoint).getBounds();

            if (flag) {
                r = guideBounds;
                return r;
            }
            // Accumulates each guide's bounds into r.
            Geometry.union(guideBounds, r, r);
            if (flag) return r;
        }

        return r;
    }
}
