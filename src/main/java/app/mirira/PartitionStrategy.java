package app.mirira;

import app.reflect.BooleanPropertyMap;

/**
 * Splits a graph's nodes into parts, writing each node's part number to the map.
 */
public interface PartitionStrategy {
    /**
     * The caller supplies the map that the part numbers are written to.
     */
    void partition(GraphModelBase graph, BooleanPropertyMap partitionIds);
}
