package app.mirira;

import app.reflect.Edge2;

/**
 * How a label is to be placed on an edge: the edge, whether it may stay unplaced, the stretch of
 * the edge in x it may take (sourceX to targetX), and how strongly it keeps to its place.
 */
public class PlacementSpec {
    /**
     * The fields are read directly within the package. No order between sourceX and targetX is
     * enforced.
     */
    final Edge2 edge;
    final boolean allowUnchoice;
    final double sourceX;
    final double targetX;
    final int sensitivity;

    public PlacementSpec(Edge2 edge, boolean allowUnchoice, double sourceX, double targetX, int sensitivity) {
        this.edge = edge;
        this.allowUnchoice = allowUnchoice;
        this.sourceX = sourceX;
        this.targetX = targetX;
        this.sensitivity = sensitivity;
    }
}
