package app.editor;

/**
 * A strategy to create custom {@link app.editor.GraphItem}s for control points
 * of an edge realizer.
 */
public interface HandleFactory {
    /**
     * Returns a handle for the given edge realizer in the context of the
     * specified view.
     * @param e the edge realizer
     * @param view the view that contains the given edge realizer
     * @param x the x-coordinate of the hit
     * @param y the y-coordinate of the hit
     * @param ht the associated hit information
     * @return a handle for the given edge realizer
     */
    GraphItem createHandle(EdgeRealizerHandle e, Graph2DViewHandle view, double x, double y, HitInfoHandle ht);
}
