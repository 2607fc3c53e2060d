/*
 * Gathers DataMap and EdgeSet into one type without adding members.
 */
package app.reflect;

public interface TypeSizeMap
        extends DataMap, EdgeSet {
}
