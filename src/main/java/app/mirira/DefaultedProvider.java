/*
 * Wraps an optional DataMap so that lookups fall back to the key itself. It can also register that
 * map on a graph under the grouping node-id key, or remove it.
 */
package app.mirira;

import layout.grouping.GroupingKeys;
import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.util.ValueMap;

class DefaultedProvider extends ValueMap {
    private DataMap provider;
    private final GraphHandle graph;

    DefaultedProvider(GraphHandle graph, DataMap provider) {
        this.graph = graph;
        this.provider = provider;
    }

    /**
     * A null provider removes any existing registration under the node-id key instead of adding
     * one.
     */
    void applyDefaults() {
        if (provider != null) {
            graph.addDataProvider(GroupingKeys.nodeIdKey, provider);
        } else {
            graph.removeDataProvider(GroupingKeys.nodeIdKey);
        }
    }

    public Object get(Object key) {
        Object type = null;
        if (provider != null) {
            type = provider.get(key);
        }
        // A missing provider and a null entry both yield the key, so a non-null key never maps to
        // null.
        return type == null ? key : type;
    }
}
