package app.mirira.layers;

import app.reflect.DataMap;
import app.reflect.GraphHandle;

import java.util.List;

/**
 * A partition of a graph's drawing into rows and columns, found under KEY (a map giving it for the
 * graph).
 */
public class Partition {
    /**
     * The key is the class's full name, so every caller using it reaches the same registered map.
     */
    public static final Object KEY = Partition.class.getName();

    private final List rows;
    private final List columns;

    public Partition(List rows, List columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public static Partition find(GraphHandle graph) {
        DataMap map = graph.getDataMap(KEY);
        // Null when no map is registered under KEY. The map is asked with the graph itself as key.
        return map != null ? (Partition) map.get(graph) : null;
    }

    public List getRows() {
        return rows;
    }

    public List getColumns() {
        return columns;
    }
}
