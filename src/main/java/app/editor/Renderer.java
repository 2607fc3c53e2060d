package app.editor;

/**
 * A renderer meant for one view (its model), which an overlay factory's primary adapter puts on it.
 */
interface Renderer extends GraphRenderer {
    /**
     * The view this renderer was made for.
     */
    Graph2DViewHandle getModel();
}
