package app.layout.ordering;

/**
 * An item of a shortest-path search with the weight it was reached at.
 */
class Dijkstra {
    /**
     * Fixed at construction and read through weightOf.
     */
    private final float weight;

    Dijkstra(float weight) {
        this.weight = weight;
    }

    static float weightOf(Dijkstra item) {
        return item.weight;
    }
}
