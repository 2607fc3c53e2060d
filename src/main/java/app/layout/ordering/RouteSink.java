package app.layout.ordering;

/**
 * Receives the edges a layering reverses or splits.
 */
public interface RouteSink {
}
