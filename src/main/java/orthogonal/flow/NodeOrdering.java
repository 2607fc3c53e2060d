package orthogonal.flow;

/**
 * What orders nodes by an index with a NodeIndexComparator.
 */
interface NodeOrdering {
}
