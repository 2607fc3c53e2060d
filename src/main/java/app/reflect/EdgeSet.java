/*
 * Typed setters that each store a value for a given edge object.
 */
package app.reflect;

public interface EdgeSet {
    public void set(final Object edge, final Object value);

    public void setInt(final Object edge, final int value);

    public void setDouble(final Object edge, final double value);

    public void setBool(final Object edge, final boolean val);
}
