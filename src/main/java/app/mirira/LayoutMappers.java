package app.mirira;

/**
 * The layout data mappers of layout graphs.
 */
public final class LayoutMappers {
    private LayoutMappers() {
    }

    /** The graph's own mapper, made on first use. */
    public static LayoutDataMapper layoutMapper(GraphModelBase graph) {
        // Returns the graph's cached mapper, which is made on first use.
        return graph.getCachedLayout();
    }
}
