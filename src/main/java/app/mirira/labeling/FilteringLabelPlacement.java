package app.mirira.labeling;

import app.mirira.LabelGraphView;
import app.mirira.ModelLabel;
import app.mirira.placement.DefaultPlacer;
import app.reflect.DataMap;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * Places the labels of the edges that the data map under the indicator key marks; the other
 * labels keep their places and are kept clear of. Without such a map it places all labels.
 */
public class FilteringLabelPlacement extends DefaultPlacer implements LabelPlacement {
    private Object indicatorKey;

    public void setIndicatorKey(Object key) {
        indicatorKey = key;
    }

    /**
     * Whether the labels of an edge the indicator marks (or leaves unmarked) are placed here.
     */
    protected boolean accepts(boolean marked) {
        return marked;
    }

    public void place(LabelGraphView view, PointList obstacles, PointList labels) {
        // With no key, or no data provider under it, every label is placed.
        DataMap indicator = indicatorKey == null ? null : view.getGraph().getDataProvider(indicatorKey);
        if (indicator == null) {
            super.place(view, obstacles, labels);
            return;
        }
        PointList placed = new PointList();
        PointList kept = new PointList();
        // A copy, so the caller's obstacle list is left unchanged.
        kept.addAll(obstacles);
        for (Selection s = labels.cursor(); s.ok(); s.next()) {
            ModelLabel label = (ModelLabel) s.current();
            // Labels are split by the indicator value of the edge they are bound to.
            if (accepts(indicator.getBool(label.getBinding().getEdge()))) {
                placed.add(label);
            } else {
                // A label that is not placed here keeps its current placement, which becomes an
                // obstacle.
                kept.add(label.getPlacement());
            }
        }
        // Only the accepted labels are placed, clear of the given obstacles and the kept labels.
        super.place(view, kept, placed);
    }
}
