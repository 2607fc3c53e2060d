package app.editor;

/**
 * A view of a graph that a ModeManager can follow.
 */
public interface ViewBase {
    /**
     * The graph this view shows.
     */
    public GraphView getGraph();
}
