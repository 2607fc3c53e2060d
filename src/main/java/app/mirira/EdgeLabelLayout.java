package app.mirira;

import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.DataMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The labels a layout keeps per edge, handed out as a data map over the edges an indicator marks.
 */
class EdgeLabelLayout {
    private final Map labels = new HashMap();

    void setLabels(Edge2 edge, Object edgeLabels) {
        labels.put(edge, edgeLabels);
    }

    DataMap asDataMap(Mapper indicator) {
        return new LabelValueProvider(this, indicator);
    }

    static Map labelsOf(EdgeLabelLayout layout) {
        return layout.labels;
    }
}
