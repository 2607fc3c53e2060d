package app.mirira;

import app.geom.Dimension2;
import app.reflect.DataMap;
import app.reflect.Edge2;

/**
 * Places, or makes room for, the labels of the edges an indicator marks. It works on the graph's
 * own coordinates, so sizes and edges carry over unchanged.
 */
public interface LabelLayoutStage extends LayoutConverter {
    /**
     * The indicator picks the edges whose labels are handled; the graph is changed in place.
     */
    void apply(GraphModelBase graph, DataMap crossingFlag, DataMap edgeIndicator);

    /**
     * Sizes pass through unchanged because the stage works on the graph's own coordinates.
     */
    default Dimension2 convertSize(Dimension2 size) {
        return size;
    }

    default Edge2 convertEdge(EdgeRecord record) {
        return record.getEdge();
    }
}
