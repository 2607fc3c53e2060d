package app.util;

/**
 * Marks the comparators that define an order used by the layout algorithms.
 */
public interface Orderable {
}
