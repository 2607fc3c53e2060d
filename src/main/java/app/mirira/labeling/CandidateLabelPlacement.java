package app.mirira.labeling;

/**
 * Places the labels of the edges the indicator leaves unmarked, clear of the others: the second
 * placement of a {@link CombinedLabelLayouter} whose first one takes the marked edges.
 */
public class CandidateLabelPlacement extends FilteringLabelPlacement {
    protected boolean accepts(boolean marked) {
        // Negates the parent's test, so with the same indicator key the two placements split the
        // labels between them.
        return !marked;
    }
}
