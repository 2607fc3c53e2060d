package app.mirira;

/**
 * Sort entry holding a node, an order and a weight.
 */
final class SortEntry {
    /**
     * Plain data holder with no behaviour; ordering is supplied by SortEntryComparator.
     */
    Node node;
    int order;
    int weight;
}
