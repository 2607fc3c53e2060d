package app.mirira;

/**
 * The layout data of one edge label.
 */
public interface LineFeature {
}
