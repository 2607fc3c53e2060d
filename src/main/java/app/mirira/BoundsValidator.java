package app.mirira;

import app.geom.Label;

/**
 * Tells a usable label box from one with an undefined anchor or size.
 */
final class BoundsValidator {
    private BoundsValidator() {
    }

    static boolean isInvalid(Label label) {
        // A test like !(w >= 0) is true for NaN as well as for negatives. Zero width or height
        // passes.
        return Double.isNaN(label.getAnchorX()) || Double.isNaN(label.getAnchorY())
            || !(label.getWidth() >= 0) || !(label.getHeight() >= 0);
    }
}
