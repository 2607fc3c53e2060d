package app.mirira;

import app.geom.Label;

/**
 * An edge label while a placer works on it: the model, the model parameter and place it has so
 * far, and the slot and edge it is bound to.
 */
public class ModelLabel implements LineFeature {
    private final LabelModel model;
    private Object parameter;
    private Label placement;
    private LabelPreferences preferences;
    private LabelBinding binding;

    /**
     * Parameter, place, preferences and binding start null and are filled by the placer. getSides
     * fails until preferences are set.
     */
    public ModelLabel(LabelModel model) {
        this.model = model;
    }

    public LabelModel getLabelModel() {
        return model;
    }

    public Object getModelParameter() {
        return parameter;
    }

    /**
     * Neither setter updates the other, so parameter and placement can disagree.
     */
    public void setModelParameter(Object parameter) {
        this.parameter = parameter;
    }

    public Label getPlacement() {
        return placement;
    }

    public void setPlacement(Label placement) {
        this.placement = placement;
    }

    public LabelPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(LabelPreferences preferences) {
        this.preferences = preferences;
    }

    public LabelBinding getBinding() {
        return binding;
    }

    public void setBinding(LabelBinding binding) {
        this.binding = binding;
    }
}
