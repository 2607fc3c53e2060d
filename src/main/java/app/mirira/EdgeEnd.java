package app.mirira;

/**
 * One end of an edge, as an edge label model sees it.
 */
public interface EdgeEnd {
}
