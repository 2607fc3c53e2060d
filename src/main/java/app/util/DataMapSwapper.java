package app.util;

import app.reflect.DataMap;
import app.reflect.GraphHandle;

import java.util.ArrayList;

/**
 * Puts maps on a graph in place of those registered under the same keys, and puts the old ones
 * back on restore.
 */
public class DataMapSwapper {
    private final GraphHandle graph;
    private final ArrayList keys = new ArrayList();
    private final ArrayList old = new ArrayList();

    public DataMapSwapper(GraphHandle graph) {
        this.graph = graph;
    }

    public void swap(Object key, DataMap map) {
        keys.add(key);
        // Null here means the key had no map.
        old.add(graph.getDataMap(key));
        graph.addDataMap(key, map);
    }

    /**
     * The old maps back, the last swapped first; a key that had none is removed.
     */
    public void restore() {
        // Reverse order matters for a key swapped twice: after swap(k, A) then swap(k, B), restore
        // puts back A, then the map before A.
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (old.get(i) != null) {
                graph.addDataMap(keys.get(i), (DataMap) old.get(i));
            } else {
                graph.removeDataMap(keys.get(i));
            }
        }
        // A second restore does nothing.
        keys.clear();
        old.clear();
    }
}
