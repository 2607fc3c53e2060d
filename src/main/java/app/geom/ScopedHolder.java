package app.geom;

/**
 * Something with bounds, as the pair sweep sees it.
 */
public interface ScopedHolder {
    /**
     * Read many times in one sweep, the sort included, so it must return the same box throughout.
     */
    Listener getBounds();
}
