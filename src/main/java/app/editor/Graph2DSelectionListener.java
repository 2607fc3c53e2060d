package app.editor;

/**
 * Told when a node or edge of a GraphView is selected or unselected.
 */
public interface Graph2DSelectionListener {
    /**
     * Called once for each node, edge or control point whose selection changed.
     */
    public void onGraph2DSelectionEvent(GraphSelectionEvent event);
}
