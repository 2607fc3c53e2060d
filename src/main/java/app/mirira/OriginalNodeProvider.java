/*
 * Maps a NodeHandle of the nested graph to its original node through the graph's original map,
 * then optionally through a second provider. Non-node keys and unmapped nodes yield null.
 */
package app.mirira;

import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.util.ValueMap;

class OriginalNodeProvider extends ValueMap {
    private final NestedGraph nestedGraph;
    private final DataMap origNodeProvider;

    OriginalNodeProvider(NestedGraph nestedGraph, DataMap origNodeProvider) {
        this.nestedGraph = nestedGraph;
        this.origNodeProvider = origNodeProvider;
    }

    public Object get(Object key) {
        if (key instanceof NodeHandle) {
            Object orig = NestedGraph.getOriginalMap(nestedGraph).get(key);
            if (orig != null) {
                // Without a second provider, the original node itself is the value.
                if (origNodeProvider != null) {
                    return origNodeProvider.get(orig);
                }
                return orig;
            }
        }
        return null;
    }
}
