/*
 * Base for a label waiting to be placed. It carries an index, a visibility flag, a rank and a list
 * of possible placements. Subclasses fill the list in place and commit a result in applyPlacement.
 */
package label.placement;

import app.mirira.GraphModelBase;
import app.reflect.PointList;

abstract class PlacementCandidate {
    public final static int STATE_UNPLACED = 0;
    public final static int STATE_PLACED = 1;
    /**
     * Null until place or setPlacements runs; PlacementBatch.assignIndices reads it.
     */
    protected PointList placements;
    protected int rank = 0;
    private int index;
    /**
     * Starts false; FeatureCandidate.place reads it to choose one placement or the rule's full
     * list.
     */
    private boolean visible;

    public PlacementCandidate(int index) {
        this.index = index;
        this.visible = false;
    }

    public int getIndex() {
        return index;
    }

    public PointList getPlacements() {
        return placements;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    void setPlacements(PointList ps) {
        this.placements = ps;
    }

    public abstract void place(GraphModelBase scope);

    public abstract void applyPlacement();
}
