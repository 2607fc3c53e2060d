/*
 * A candidate for a label attached to a node. place fills the candidate's placements from the
 * label's rule: a single box when the candidate is visible, or the rule's full candidate list
 * otherwise. applyPlacement writes a key back to the label.
 */
package label.placement;

import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.mirira.LayoutSupplier;
import app.mirira.PlacedLabel;
import app.geom.Dimension2;
import app.reflect.PointList;
import app.reflect.NodeHandle;

class FeatureCandidate extends PlacementCandidate {
    LabelSpec feature;

    public FeatureCandidate(int index, LabelSpec feature) {
        super(index);
        this.rank = 0;
        this.feature = feature;
    }

    public void place(GraphModelBase scope) {
        LayoutSupplier rule = feature.getRule();
        Object ruleKey = feature.getRuleKey();
        NodeHandle node = scope.getPortNode(feature);
        // A visible label keeps its current position: one placement, built from the box the rule
        // gives for its current key.
        if (isVisible()) {
            if (rule == null) return;
            // Falls back to the rule's own key when the label has none.
            Object key = ruleKey == null ? rule.getKey() : ruleKey;
            Dimension2 fSize = feature.getLabelBox().getSize();
            this.placements = new PointList();
            PlacedLabel initialF = new PlacedLabel(rule.boxFor(fSize, scope.getNodeBox(node), key), key, feature, false);
            this.placements.add(initialF);
            if (!(Flags.altPath)) return;
        }
        // On this path a label without a rule is also left as it is.
        if (rule == null) return;
        // Candidate boxes come from the rule, measured against the owning node's box.
        this.placements = rule.candidatesFor(feature, scope.getNodeBox(node));
    }

    public void applyPlacement() {
        // Writes the rule's own key, not a key taken from a placement; the label must have a rule,
        // or this throws a NullPointerException.
        feature.setRuleKey(feature.getRule().getKey());
    }

    public String toString() {
        return feature.toString();
    }
}
