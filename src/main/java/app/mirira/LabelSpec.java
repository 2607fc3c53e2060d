package app.mirira;

/**
 * The layout data of one node label.
 */
public interface LabelSpec {
}
