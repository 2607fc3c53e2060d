package app.editor;

import app.mirira.LayoutStage;
import app.reflect.DataMap;
import app.reflect.Edge2;

/**
 * Settings of the stage that puts the ends of a layout graph's edges where the end paths of their
 * model edges (in the editor graph) say: each flagged end on its own when enabled, else the ends of
 * equal end paths on one shared anchor.
 */
final class LabelLayoutModel {
    /**
     * Key of the layout graph's map from each edge to its model edge.
     */
    static final Object ROUTE_KEY = "LabelLayoutModel.ROUTE_KEY";
    /**
     * Private; reached only through getSegmentKey.
     */
    private static final Object SEGMENT_KEY = "LabelLayoutModel.SEGMENT_KEY";
    private boolean enabled;

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The key the end paths' segments are built under.
     */
    static Object getSegmentKey() {
        return SEGMENT_KEY;
    }

    /**
     * Whether the map holds something for the edge (a port constraint of that end).
     */
    static boolean hasFlag(final DataMap map, final Edge2 edge) {
        // A null map means no flag, and so does a null value mapped for the edge.
        return map != null && map.get(edge) != null;
    }

    LayoutStage createStage() {
        // Each call makes a new stage, given this model.
        return new EdgeLabelLayouter(this, null);
    }
}
