package app.mirira;

import app.geom.Label;

/**
 * The layout of one edge label as the graph holds it: its box, the model that places it, the model
 * parameter of its place, and the preferences. A label layouter writes the place it chose back
 * here.
 */
public class LabelSlot implements LineFeature {
    private final LabelModel model;
    private final LabelPreferences preferences;
    private Label label;
    private Object parameter;

    public LabelSlot(Label label, LabelModel model, LabelPreferences preferences) {
        this.label = label;
        this.model = model;
        this.preferences = preferences;
        this.parameter = model.createDefaultParameters();
    }

    public Label getLabel() {
        return label;
    }

    public Label getPlacement() {
        return label;
    }

    /**
     * The place becomes the label's box; the model parameter of that place is set beside it.
     */
    public void setPlacement(Label placement) {
        this.label = placement;
    }

    public Object getModelParameter() {
        return parameter;
    }

    public void setModelParameter(Object parameter) {
        this.parameter = parameter;
    }

    public LabelPreferences getPreferences() {
        return preferences;
    }

    public LabelModel getLabelModel() {
        return model;
    }
}
