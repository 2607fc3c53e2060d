/*
 * Builds a label layouter whose placer runs the primary placement and then the secondary one on
 * the same view, obstacle list and label list. The anonymous placer stores the stop-at-first,
 * prefer-fast and cost settings it receives and copies them onto each placement just before it
 * runs, so settings made on this placer reach both. Placements can be set or replaced at any time
 * before a run, because the placer reads the fields only when placing.
 */
package app.mirira.labeling;

import app.mirira.CostFunction;
import app.mirira.LabelGraphView;
import app.mirira.LabelLayouter;
import app.mirira.placement.Placer;
import app.reflect.PointList;

/**
 * A label layouter running two placements in turn: the primary one, then, if set, the secondary
 * one, which keeps clear of the labels the primary placed.
 */
public class CombinedLabelLayouter extends LabelLayouter {
    private LabelPlacement primary;
    private LabelPlacement secondary;

    public CombinedLabelLayouter() {
        Placer both = new Placer() {
            private boolean stop;
            private boolean fast;
            private CostFunction costs;

            public void setStopAtFirstSolution(boolean stop) {
                this.stop = stop;
            }

            public void setPreferFastSolution(boolean fast) {
                this.fast = fast;
            }

            public void setCostFunction(CostFunction costFunction) {
                costs = costFunction;
            }

            public void place(LabelGraphView view, PointList obstacles, PointList labels) {
                run(primary, view, obstacles, labels);
                run(secondary, view, obstacles, labels);
            }

            private void run(Placer placer, LabelGraphView view, PointList obstacles, PointList labels) {
                if (placer != null) {
                    placer.setStopAtFirstSolution(stop);
                    placer.setPreferFastSolution(fast);
                    // A null cost function is not passed on, so each placement keeps its own costs
                    // until one is set here.
                    if (costs != null) {
                        placer.setCostFunction(costs);
                    }
                    placer.place(view, obstacles, labels);
                }
            }
        };
        // Both settings start true, and each run copies them onto the placements, replacing
        // whatever those held.
        both.setStopAtFirstSolution(true);
        both.setPreferFastSolution(true);
        setPlacer(both);
    }

    public LabelPlacement getPrimaryPlacement() {
        return primary;
    }

    public void setPrimaryPlacement(LabelPlacement placement) {
        primary = placement;
    }

    public LabelPlacement getSecondaryPlacement() {
        return secondary;
    }

    public void setSecondaryPlacement(LabelPlacement placement) {
        secondary = placement;
    }
}
