package app.mirira;

import app.geom.Geometry;
import app.geom.Label;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * The cost of a label place: the number of edge segments, of other edges than the label's own, its
 * box crosses.
 */
public class SegmentCostFunction {

    public double cost(LabelGraphView view, Label box, Edge2 own) {
        GraphModelBase graph = view.getGraph();
        int crossings = 0;
        for (EdgeCursor ec = view.getEdgeCursor(); ec.ok(); ec.next()) {
            if (ec.edge() == own) {
                continue;
            }
            PointList points = graph.getEdgePathPoints(ec.edge());
            app.geom.Point2 prev = null;
            for (Selection s = points.cursor(); s.ok(); s.next()) {
                app.geom.Point2 p = (app.geom.Point2) s.current();
                if (prev != null && Label.overlaps(box, new Geometry(prev, p), 0)) {
                    crossings++;
                }
                prev = p;
            }
        }
        return crossings;
    }
}
