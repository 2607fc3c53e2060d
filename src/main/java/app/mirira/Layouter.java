package app.mirira;

/**
 * A layout algorithm: tells whether it can lay out a graph, and lays it out in place.
 */
public interface Layouter {
    boolean canLayout(GraphModelBase graph);

    /**
     * The result is written into the given graph, not into a copy.
     */
    void doLayout(GraphModelBase graph);
}
