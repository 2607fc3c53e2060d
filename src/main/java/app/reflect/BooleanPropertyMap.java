package app.reflect;

/**
 * Readable and writable map over the nodes of a graph.
 */
public interface BooleanPropertyMap
        extends TypeSizeMap {
    /**
     * put is set under another name, for map-style callers.
     */
    default void put(final Object key, final Object value) {
        set(key, value);
    }
}
