package app.mirira.labeling;

import app.mirira.CostFunction;
import app.mirira.RoutingInfo;
import app.mirira.SegmentCostFunction;

/**
 * Places labels in one of two modes: 0 all labels, 1 only those of the edges the indicator marks.
 * The cost of a place also weighs its distance from the point at the ratio of the edge's length
 * from its source (0 the source end, 1 the target end).
 */
public class ModeLabelPlacement extends FilteringLabelPlacement {
    private byte mode;
    private double ratio = 0.5;

    public ModeLabelPlacement() {
        // This calls the overriding setCostFunction, so the default cost is wrapped with the ratio
        // term too.
        setCostFunction(new SegmentCostFunction());
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Any mode other than 0 behaves like mode 1.
     */
    protected boolean accepts(boolean marked) {
        return mode == 0 || marked;
    }

    /**
     * The mean of the given cost and the distance of the place from the ratio point, as shares of
     * the edge's length (the place's routing info holds its share from the target end).
     */
    public void setCostFunction(final CostFunction costs) {
        // The routing info holds the share from the target end, so 1 minus it gives the share from
        // the source. For example, ratio 0.25 and info 0.75 give a distance of 0. The ratio field
        // is read on every call, so setRatio also affects a cost function that was set earlier.
        super.setCostFunction(item -> (costs.cost(item) + Math.abs(1 - ratio - ((RoutingInfo) item.getUserData()).getRatio())) / 2);
    }
}
