package app.mirira;

/**
 * Where along its edge a label would rather lie: near the source end, at the centre, near the
 * target end, or any mix of these.
 */
public class EdgeSides {
    private final boolean sourceSide;
    private final boolean center;
    private final boolean targetSide;

    /**
     * Nothing here rejects all three flags false or all three true.
     */
    public EdgeSides(boolean sourceSide, boolean center, boolean targetSide) {
        this.sourceSide = sourceSide;
        this.center = center;
        this.targetSide = targetSide;
    }

    public boolean isSourceSide() {
        return sourceSide;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isTargetSide() {
        return targetSide;
    }
}
