package app.layout.ordering;

/**
 * An entry with a rank.
 */
interface RankedEntry {
    /**
     * The value that rank-based orderings compare.
     */
    int getRank();
}
