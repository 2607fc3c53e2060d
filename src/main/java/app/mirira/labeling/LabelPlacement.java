package app.mirira.labeling;

import app.mirira.placement.Placer;

/**
 * A way of choosing label places that a {@link CombinedLabelLayouter} runs.
 */
public interface LabelPlacement extends Placer {
    /**
     * The default key of the data map that marks the edges whose labels are meant.
     */
    Object DEFAULT_KEY = "app.mirira.labeling.LabelPlacement.DEFAULT_KEY";
}
