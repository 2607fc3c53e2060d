package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeList2;

/**
 * Splits the nodes of a layering into its layers, each in the order its nodes are placed.
 */
interface LayoutConfig {
    /**
     * levels holds each node's layer, which must lie from 0 to count - 1.
     */
    NodeList2[] splitNodes(GraphModelBase graph, BooleanPropertyMap levels, int count);
}
