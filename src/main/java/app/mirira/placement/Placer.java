package app.mirira.placement;

import app.mirira.LabelGraphView;
import app.mirira.CostFunction;
import app.reflect.PointList;

/**
 * Chooses a place among its model's candidates for each label, so that labels overlap neither each
 * other, nor nodes, nor the given obstacles, where that can be had.
 */
public interface Placer {
    /**
     * When set, a placer may end at the first overlap-free choice rather than the cheapest.
     */
    void setStopAtFirstSolution(boolean stop);

    void setPreferFastSolution(boolean fast);

    /**
     * The cost function rates a single candidate; lower is better.
     */
    void setCostFunction(CostFunction costFunction);

    /**
     * labels holds ModelLabels; obstacles the boxes (app.geom.Label) labels must keep off.
     */
    void place(LabelGraphView view, PointList obstacles, PointList labels);
}
