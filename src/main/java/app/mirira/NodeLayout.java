package app.mirira;

/**
 * The layout of the node an edge label is measured from.
 */
public interface NodeLayout {
}
