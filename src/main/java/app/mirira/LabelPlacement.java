/*
 * Gives edge label placements a type of their own: each constructor passes its arguments unchanged
 * to MapItem. Callers supply either a position and size or a ready Label, plus a parameter value,
 * the owning LineFeature and optionally a left-justification flag.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Point2;

/**
 * A {@link MapItem} for edge label placements.
 */
public class LabelPlacement extends MapItem {

    public LabelPlacement(Point2 position, Dimension2 size, Object value, LineFeature labelFeature) {
        super(position, size, value, labelFeature);
    }

    public LabelPlacement(
    		Point2 position, Dimension2 size, Object value, LineFeature labelFeature, boolean leftJust) {
		super(position, size, value, labelFeature, leftJust);
	}

    public LabelPlacement(
    		Label placement, Object value, LineFeature labelFeature, boolean leftJust) {
		super(placement, value, labelFeature, leftJust);
	}

	public LabelPlacement(
			Label target, Object value, LineFeature labelFeature) {
		super(target, value, labelFeature);
	}

 }
