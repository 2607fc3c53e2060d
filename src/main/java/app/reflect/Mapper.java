package app.reflect;

/**
 * Readable and writable map over the edges of a graph.
 */
public interface Mapper
        extends TypeSizeMap {
    /**
     * Same as set, for callers that write with put.
     */
    default void put(final Object key, final Object value) {
        set(key, value);
    }
}
