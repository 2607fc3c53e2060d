package app.mirira;

import java.util.HashMap;
import java.util.Map;

/**
 * The labels a layout keeps per edge, which a LabelValueProvider hands out for the edges an
 * indicator marks.
 */
class EdgeLabelLayout {
    private final Map labels = new HashMap();

    /**
     * Returns the live map, so changes made by callers reach the layout.
     */
    static Map labelsOf(EdgeLabelLayout layout) {
        return layout.labels;
    }
}
