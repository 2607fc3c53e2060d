package app.mirira;

import app.geom.Label;

/**
 * The layout data of one edge label: its current place, the model parameter of that place and
 * the placement preferences.
 */
public interface LineFeature {
    Label getPlacement();

    Object getModelParameter();

    LabelPreferences getPreferences();

    LabelModel getLabelModel();

    /**
     * Shortcut to the preferences' sides. It throws while the preferences are still null.
     */
    default EdgeSides getSides() {
        return getPreferences().getSides();
    }
}
