package orthogonal.flow;

/**
 * What orders edges by an index with an EdgeIndexComparator.
 */
interface EdgeOrdering {
}
