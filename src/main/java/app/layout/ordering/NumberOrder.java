package app.layout.ordering;

/**
 * The owner of a DescriptorComparator, which orders items by the Comparable descriptors a map
 * holds for them.
 */
class NumberOrder {
}
