package app.util;

import app.reflect.DataMap;

/**
 * Base of the adapters that compute map values; a subclass overrides the getters it serves, the
 * others throw.
 */
public abstract class ValueMap
        implements DataMap {
    public static boolean flag;

    /**
     * Every getter throws UnsupportedOperationException unless a subclass overrides it, so callers
     * must ask only for the kind the subclass serves.
     */
    public Object get(final Object key) {
        throw new UnsupportedOperationException();
    }

    public int getInt(final Object key) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(final Object key) {
        throw new UnsupportedOperationException();
    }

    public boolean getBool(final Object key) {
        throw new UnsupportedOperationException();
    }
}
