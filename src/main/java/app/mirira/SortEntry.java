package app.mirira;

import app.reflect.NodeHandle;

/**
 * Sort entry holding a node, an order and a weight.
 */
final class SortEntry {
    /**
     * Plain data holder with no behaviour; ordering is supplied by SortEntryComparator.
     */
    NodeHandle node;
    int order;
    int weight;
}
