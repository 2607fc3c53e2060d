package app.editor;

/**
 * Shows overlays over its graph while they are added (the view).
 */
interface OverlayHost {
    /**
     * The overlay is shown over the graph until it is removed.
     */
    void addOverlay(GraphOverlay overlay);

    void removeOverlay(GraphOverlay overlay);
}
