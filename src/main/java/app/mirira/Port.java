package app.mirira;

/**
 * An edge end assigned by the port constraint stage: a node side and, for an absolute end, its
 * offset from the node centre.
 */
public class Port {
    /**
     * The graph data keys of the source and target port constraints (PortInfo values per edge).
     */
    public static final Object DEFAULT = PortConstraintKeys.SOURCE_KEY;
    public static final Object ALTERNATE = PortConstraintKeys.TARGET_KEY;
    /**
     * The graph data key of the ports assigned to the edges.
     */
    public static final Object DATA_KEY = "app.mirira.Port.DATA_KEY";

    private final double x;
    private final double y;
    private final int side;
    private final boolean absolute;

    private Port(double x, double y, int side, boolean absolute) {
        this.x = x;
        this.y = y;
        this.side = side;
        this.absolute = absolute;
    }

    public static Port create(double x, double y, int side) {
        return new Port(x, y, side, true);
    }

    public static Port of(PortInfo spec) {
        return new Port(0, 0, spec.getSide(), false);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getSide() {
        return side;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public boolean isAtSide(int side) {
        return (this.side & side) != 0;
    }
}
