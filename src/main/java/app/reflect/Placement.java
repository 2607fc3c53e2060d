package app.reflect;

/**
 * A placement a label model makes for a label.
 */
public interface Placement {
}
