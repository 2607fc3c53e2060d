package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;

/**
 * The layout data of one node label: its box, the label model placing it and the model parameter
 * of its place.
 */
public interface LabelSpec {
    Label getLabelBox();

    Dimension2 getLabelSize();

    /**
     * A null rule means the label cannot be moved, as PlacedLabel.isFixed reads it.
     */
    LayoutSupplier getRule();

    Object getRuleKey();

    void setRuleKey(Object key);
}
