package app.mirira;

/**
 * A port constraint for one edge end: the node side the end must lie on (1 top, 2 bottom, 4 right,
 * 8 left, 0 any) and whether the end keeps its current place exactly (a strong constraint).
 */
public class RouteSpec {
    private final int side;
    private final boolean strong;

    public RouteSpec(int side, boolean strong) {
        this.side = side;
        this.strong = strong;
    }

    public int getSide() {
        return side;
    }

    public boolean isAbsolute() {
        return strong;
    }
}
