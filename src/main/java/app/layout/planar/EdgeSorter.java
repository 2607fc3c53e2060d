package app.layout.planar;

/**
 * What sorts edges with an EdgeOrderComparator2.
 */
interface EdgeSorter {
}
