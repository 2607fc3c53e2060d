/*
 * Static helpers that build lists of PlacedLabel candidates for a node label. placeWithRules is
 * the entry point. With fallback set it returns just the label's current box. Given a default rule
 * that differs from the label's rule, it gets candidates from that rule on a derived spec and maps
 * each back onto the label's own rule. Otherwise it uses the label's rule directly. placeUsingRule
 * takes the rule's own candidates unless there is no rule or the rule passes the preset test. In
 * that case placeAroundBox spreads boxes around the node, and how many depends on graph size.
 */
package label.placement;

import app.mirira.DerivedLabelSpec;
import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.mirira.LayoutSupplier;
import app.mirira.MutableRectangle;
import app.mirira.NodeSize;
import app.mirira.PlacedLabel;
import app.mirira.FreeLabelModel;
import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import app.reflect.PointList;
import app.reflect.NodeHandle;
import app.reflect.Selection;

class LabelPlacer {
    /**
     * Reference 30 by 30 node box, used only when testing rules against the presets.
     */
    private static final NodeSize DEFAULT_BOUNDS = new MutableRectangle(0.0, 0.0, 30.0, 30.0);
    /**
     * Three sample label boxes; a rule that reproduces all of them is treated like a free rule.
     */
    private static final Label[] PRESETS = new Label[]{new Label(15.0, 5.0, 30.0, 10.0, 1.0, 0.0), new Label(-15.0, -15.0, 100.0, 30.0, 0.5, 0.5), new Label(50.0, 90.0, 40.0, 15.0, 0.0, -1.0)};

    private LabelPlacer() {
    }

    static PointList placeWithRules(GraphModelBase scope, NodeHandle node, LabelSpec spec, LayoutSupplier defaultRule, boolean fallback) {
        boolean alt = Flags.altPath;
        PointList candidates = new PointList();

        NodeSize nodeBox = scope.getNodeBox(node);
        LayoutSupplier rule = spec.getRule();
        // A key set on the spec wins over the rule's own key; a label without a rule has no key.
        Object key = spec.getRuleKey() == null && rule != null ? rule.getKey() : spec.getRuleKey();
        // The label's box as its rule would place it now, or its raw box when it has no rule.
        Label defFeat = rule == null ? spec.getLabelBox() : rule.boxFor(spec.getLabelBox().getSize(), nodeBox, key);

        // Fallback yields exactly one candidate: the label where it stands.
        if (fallback) {
            candidates.add(new PlacedLabel(defFeat, key, spec, false));
            if (!alt) {
                return candidates;
            }
        }

        // A default rule of null, or one equal to the label's rule, falls to the plain path below.
        // Otherwise the default rule's key is derived from the current box, that rule generates
        // candidates, and mirrorLabel re-expresses each one under the label's own rule.
        if (defaultRule != null && defaultRule != rule) {
            Object defKey = defaultRule.createKey(defFeat, nodeBox);

            LabelSpec newSpec = newLabelSpec(spec.getLabelBox(), defaultRule, defKey);

            Selection lCursor = placeUsingRule(scope, node, newSpec, defaultRule).cursor();
            while (true) {
                if (lCursor.ok()) {
                    PlacedLabel f = (PlacedLabel)lCursor.current();
                    if (alt) {
                        return candidates;
                    }
                    candidates.add(mirrorLabel(f, spec, rule, nodeBox));
                    lCursor.next();
                    if (alt) {
                        candidates.addAll(placeUsingRule(scope, node, spec, rule));
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            candidates.addAll(placeUsingRule(scope, node, spec, rule));
        }
        return candidates;
    }

    private static PointList placeUsingRule(GraphModelBase scope, NodeHandle node, LabelSpec spec, LayoutSupplier rule) {
        NodeSize nodeBox = scope.getNodeBox(node);
        // A null rule, or one that reproduces the presets, gets the generic ring of candidates,
        // because such a rule's own list may not cover the space around the node.
        return rule != null && !fitsPresets(rule) ? rule.candidatesFor(spec, nodeBox) : placeDefault(scope, node, spec);
    }

    private static PointList placeDefault(GraphModelBase scope, NodeHandle node, LabelSpec spec) {
        return placeAroundBox(scope, node, spec, 4.0);
    }

    // Candidates run down both sides of the node, then along its top and bottom.
    private static PointList placeAroundBox(GraphModelBase scope, NodeHandle node, LabelSpec spec, double pad) {
        boolean alt = Flags.altPath;
        PointList candidates = new PointList();

        Label defFeat = spec.getLabelBox();
        Dimension2 fSize = spec.getLabelSize();
        LayoutSupplier rule = spec.getRule();
        NodeSize nodeBox = scope.getNodeBox(node);
        Listener nodeBounds = scope.getNodeBounds(node);
        int maxSteps = maxCandidates(scope);
        // At least 3 rows down each side, one per label height that fits, capped by maxCandidates.
        // Example: node height 50 and label height 10 give 5 steps with step (50-10)/4=10, so
        // label tops sit at y, y+10, up to y+40, and the last bottom meets the node's bottom.
        // Steps never fall below 3, so steps-1 is never zero.
        int minSteps = (int)Math.max(3.0, nodeBounds.height / fSize.height);
        int steps = Math.min(minSteps, maxSteps);
        double step = (nodeBounds.height - fSize.height) / (double)(steps - 1);

        // Left column: the label's right edge sits pad units left of the node. The right column
        // starts pad units past the node's right edge.
        double distX = nodeBounds.getX() - pad - fSize.width;
        double distX1 = nodeBounds.getX() + nodeBounds.width + pad;
        double stepY = nodeBounds.getY();
        int stepNq = 0;
        while (true) {
            if (stepNq < steps) {
                Point2 p1 = new Point2(distX, stepY);
                Label fTmp1 = new Label(defFeat);
                // The grid positions are top-left corners, but Label is positioned by its center,
                // so half the label size is added.
                fTmp1.setCenter(p1.getX() + fSize.getWidth() * 0.5, p1.getY() + fSize.getHeight() * 0.5);
                Object key1 = keyOf(rule, fTmp1, nodeBox);
                candidates.add(new PlacedLabel(fTmp1, key1, spec, false));
                Point2 p2 = new Point2(distX1, stepY);
                Label fTmp2 = new Label(defFeat);
                fTmp2.setCenter(p2.getX() + fSize.getWidth() * 0.5, p2.getY() + fSize.getHeight() * 0.5);
                Object key2 = keyOf(rule, fTmp2, nodeBox);
                candidates.add(new PlacedLabel(fTmp2, key2, spec, false));
                stepY += step;
                stepNq++;
                if (alt) break;
            } else {
                // Top and bottom rows get one step per label width plus 2, at least 3 and at most
                // 15, whatever the graph size. The step runs x from nodeX-labelWidth to
                // nodeX+width. Example: width 40 and label width 20 give 4 steps, step 60/3=20, so
                // x is X-20, X, X+20 and X+40.
                minSteps = (int)Math.max(3.0, nodeBounds.width / fSize.width + 2.0);
                steps = Math.min(minSteps, 15);
                step = (nodeBounds.width + fSize.width) / (double)(steps - 1);
                break;
            }
        }

        // Rows sit pad units above the node top and pad units below its bottom.
        double distY = nodeBounds.getY() - pad - fSize.height;
        double distY1 = nodeBounds.getY() + nodeBounds.height + pad;
        double stepX = nodeBounds.getX() - fSize.width;
        stepNq = 0;
        while (true) {
            if (stepNq < steps) {
                Point2 p1 = new Point2(stepX, distY);
                Label fTmp1 = new Label(defFeat);
                fTmp1.setCenter(p1.getX() + fSize.getWidth() * 0.5, p1.getY() + fSize.getHeight() * 0.5);
                Object key1 = keyOf(rule, fTmp1, nodeBox);
                candidates.add(new PlacedLabel(fTmp1, key1, spec, false));
                Point2 p2 = new Point2(stepX, distY1);
                Label fTmp2 = new Label(defFeat);
                fTmp2.setCenter(p2.getX() + fSize.getWidth() * 0.5, p2.getY() + fSize.getHeight() * 0.5);
                Object key2 = keyOf(rule, fTmp2, nodeBox);
                PlacedLabel fl2 = new PlacedLabel(fTmp2, key2, spec, false);
                if (alt) return candidates;
                candidates.add(fl2);
                stepX += step;
                stepNq++;
                if (alt) break;
            } else {
                break;
            }
        }

        return candidates;
    }

    // Maps a candidate found with another rule onto the given rule.
    private static PlacedLabel mirrorLabel(PlacedLabel f, LabelSpec spec, LayoutSupplier rule, NodeSize nodeBox) {
        // The key is computed by the target rule from the found box, and the box is then rebuilt
        // by that rule; without a rule the found box is kept as is.
        Object key = keyOf(rule, f.getBox(), nodeBox);
        Label newfeat = rule == null ? f.getBox() : rule.boxFor(f.getBox().getSize(), nodeBox, key);
        return new PlacedLabel(newfeat, key, spec, false);
    }

    private static Object keyOf(LayoutSupplier rule, Label box, NodeSize nodeBox) {
        // A label without a rule gets a null key.
        return rule == null ? null : rule.createKey(box, nodeBox);
    }

    /**
     * Builds a throwaway spec that carries the label's box under another rule and key, so that
     * rule can generate candidates for it.
     */
    private static LabelSpec newLabelSpec(Label defFeat, LayoutSupplier rule, Object key) {
        DerivedLabelSpec spec = new DerivedLabelSpec();
        spec.setRule(rule);
        spec.setRuleKey(key);
        spec.setLabelBox(defFeat);
        return spec;
    }

    // Tells whether the rule maps each preset box back onto itself.
    private static boolean fitsPresets(LayoutSupplier rule) {
        boolean alt = Flags.altPath;
        // FreeLabelModel is accepted without running the test.
        if (rule instanceof FreeLabelModel) {
            return true;
        }
        int stepNq = 0;
        while (true) {
            if (stepNq < PRESETS.length) {
                Object key = keyOf(rule, PRESETS[stepNq], DEFAULT_BOUNDS);
                Label newfeat = rule.boxFor(PRESETS[stepNq].getSize(), DEFAULT_BOUNDS, key);
                // The rebuilt box must match the preset within tolerance 1.0; the first mismatch
                // rejects the rule.
                boolean fit = Label.matches(PRESETS[stepNq], newfeat, 1.0);
                if (alt) return fit;
                if (!fit) {
                    return false;
                }
                stepNq++;
                if (alt) break;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Caps the rows per side at 15, or at 10 once the graph has more than 100 nodes, to limit the
     * candidate count on large graphs.
     */
    private static int maxCandidates(GraphModelBase scope) {
        int maxSteps = 15;
        if (scope.nodeCount() > 100) {
            maxSteps = 10;
            if (!(Flags.altPath)) return maxSteps;
        }
        if (scope.nodeCount() > 500) {
            maxSteps = 5;
        }
        return maxSteps;
    }
}
