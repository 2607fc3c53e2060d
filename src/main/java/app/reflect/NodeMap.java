/*
 * Stores every key's value in one hash map, and the typed getters convert on read: setDouble(k,
 * 2.7) followed by getInt(k) yields 2 through Number.intValue.
 */
package app.reflect;

import java.util.HashMap;

/**
 * Map over any keys, nodes or edges, backed by a hash map; missing keys read as null, 0 or
 * false.
 */
public class NodeMap
        implements BooleanPropertyMap, Mapper {
    private final HashMap values = new HashMap();

    public Object get(final Object key) {
        return values.get(key);
    }

    public int getInt(final Object key) {
        final Object v = values.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public double getDouble(final Object key) {
        final Object v = values.get(key);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    public boolean getBool(final Object key) {
        final Object v = values.get(key);
        // A missing key reads false; a stored value that is not a Boolean makes the cast throw
        // ClassCastException.
        return v != null && ((Boolean) v).booleanValue();
    }

    public void set(final Object key, final Object value) {
        values.put(key, value);
    }

    public void setInt(final Object key, final int value) {
        values.put(key, value);
    }

    public void setDouble(final Object key, final double value) {
        values.put(key, value);
    }

    public void setBool(final Object key, final boolean value) {
        values.put(key, value);
    }

    /**
     * Same effect as set, replacing the Mapper default.
     */
    public void put(final Object key, final Object value) {
        values.put(key, value);
    }
}
