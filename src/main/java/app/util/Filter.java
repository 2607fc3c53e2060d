package app.util;

/**
 * Picks objects.
 */
public interface Filter {
    /**
     * The parameter is untyped, so accept must cope with any object.
     */
    public boolean accept(Object o);
}
