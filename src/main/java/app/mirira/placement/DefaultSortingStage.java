package app.mirira.placement;

import app.mirira.AbstractLayoutStage;

/**
 * The multi-stage layouter's default sorting stage: keeps its flags and hands the layout on to
 * its core.
 */
public class DefaultSortingStage extends AbstractLayoutStage {
    /**
     * Flags are only stored here; this class never reads them.
     */
    private long flags;

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }
}
