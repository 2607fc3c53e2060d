package app.editor;

/**
 * Something with a zoom factor.
 */
interface ZoomController {
    double getZoom();

    /**
     * Replaces the factor getZoom returns.
     */
    void setZoom(double zoom);
}
