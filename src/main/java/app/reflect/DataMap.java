package app.reflect;

/**
 * Read-only data keyed by graph elements or other objects.
 */
public interface DataMap {
    /**
     * Read-only here: values come from whoever registered the map.
     */
    public Object get(final Object key);

    public int getInt(final Object key);

    public double getDouble(final Object key);

    public boolean getBool(final Object key);
}
