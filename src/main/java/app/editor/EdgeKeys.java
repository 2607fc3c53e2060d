package app.editor;

import app.mirira.PortConstraintKeys;

/**
 * Data keys of the router glue: FLAG_KEY marks edges (value FLAG_SET) whose ends the router
 * bundles into one group and whose bends are reset afterwards; GROUP_KEY is where the router reads
 * the target-end groups.
 */
final class EdgeKeys {
    /**
     * A string key: equal to any other string with the same text.
     */
    static final Object FLAG_KEY = "app.editor.EdgeKeys.FLAG_KEY";
    static final Object GROUP_KEY = PortConstraintKeys.BUNDLE_GROUP;
    /**
     * Compared by identity; no other value equals this fresh object.
     */
    static final Object FLAG_SET = new Object();

    private EdgeKeys() {
    }
}
