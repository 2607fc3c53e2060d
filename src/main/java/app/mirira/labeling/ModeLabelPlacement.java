package app.mirira.labeling;

import app.geom.Label;
import app.geom.Point2;
import app.mirira.LabelGraphView;
import app.mirira.SegmentCostFunction;
import app.reflect.Edge2;
import app.reflect.Selection;

/**
 * Places labels in one of two modes: 0 all labels, 1 only those of the edges the indicator marks.
 * Among places of equal cost it prefers the one nearest the point at the ratio of the edge's length
 * from its source (0 the source end, 1 the target end).
 */
public class ModeLabelPlacement extends FilteringLabelPlacement {
    private byte mode;
    private double ratio = 0.5;

    public ModeLabelPlacement() {
        setCostFunction(new SegmentCostFunction());
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    protected boolean accepts(boolean marked) {
        return mode == 0 || marked;
    }

    /**
     * The given cost plus the distance from the ratio point, scaled below 1 so that it only orders
     * places the given cost rates alike.
     */
    public void setCostFunction(final SegmentCostFunction costs) {
        super.setCostFunction(new SegmentCostFunction() {
            public double cost(LabelGraphView view, Label box, Edge2 own) {
                double length = 0;
                Point2 prev = null;
                for (Selection s = view.getGraph().getEdgePathPoints(own).cursor(); s.ok(); s.next()) {
                    Point2 p = (Point2) s.current();
                    length += prev == null ? 0 : Point2.distance(prev, p);
                    prev = p;
                }
                Point2 at = pointAt(view, own, ratio * length);
                double d = Point2.distance(at, box.getCenter());
                return costs.cost(view, box, own) + d / (length + d + 1);
            }
        });
    }

    private static Point2 pointAt(LabelGraphView view, Edge2 edge, double way) {
        Point2 prev = null;
        for (Selection s = view.getGraph().getEdgePathPoints(edge).cursor(); s.ok(); s.next()) {
            Point2 p = (Point2) s.current();
            if (prev != null) {
                double d = Point2.distance(prev, p);
                if (way <= d && d > 0) {
                    return new Point2(prev.x + (p.x - prev.x) * way / d, prev.y + (p.y - prev.y) * way / d);
                }
                way -= d;
            }
            prev = p;
        }
        return prev;
    }
}
