package app.editor;

/**
 * The rendering hint a graph is painted with, as put into the graphics context.
 */
final class HintRecord {
    private final GraphView graph;
    private final RenderingHintValue value;

    /**
     * Keeps the graph and the hint value as given.
     */
    HintRecord(final GraphView graph, final RenderingHintValue value) {
        this.graph = graph;
        this.value = value;
    }

    GraphView getGraph() {
        return graph;
    }

    RenderingHintValue getHintValue() {
        return value;
    }
}
