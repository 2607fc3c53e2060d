package label.placement;

/**
 * An item with the score it was given.
 */
class ScoredItem {
    final Object item;
    final double score;

    /**
     * Both fields are final: an item's score never changes after construction.
     */
    ScoredItem(Object item, double score) {
        this.item = item;
        this.score = score;
    }
}
