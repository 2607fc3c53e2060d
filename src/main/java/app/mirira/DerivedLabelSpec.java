/*
 * Holds a node label's box together with the label model and the model parameter found for that
 * box, each set and read through plain accessors.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;

/**
 * A node label's layout data held in fields.
 */
public class DerivedLabelSpec implements LabelSpec {
    private Label labelBox;
    private LayoutSupplier rule;
    private Object ruleKey;

    public Label getLabelBox() {
        return labelBox;
    }

    public void setLabelBox(Label labelBox) {
        this.labelBox = labelBox;
    }

    public Dimension2 getLabelSize() {
        // Reads the size off the stored box on each call, so it fails until setLabelBox has been
        // called and follows any later box change.
        return labelBox.getSize();
    }

    public LayoutSupplier getRule() {
        return rule;
    }

    public void setRule(LayoutSupplier rule) {
        this.rule = rule;
    }

    public Object getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(Object ruleKey) {
        this.ruleKey = ruleKey;
    }
}
