package app.editor;

import app.geom.Point2;

/**
 * A candidate that, once snapped, draws the guide along the whole span between the guide's ends.
 */
class GuideSegment extends SnapCandidate {
    GuideSegment(final Point2 position, final int orientation, final double lower, final double upper,
            final Object reference) {
        // Adds nothing to SnapCandidate; the type alone marks that the guide is drawn across the
        // whole span.
        super(position, orientation, lower, upper, reference);
    }
}
