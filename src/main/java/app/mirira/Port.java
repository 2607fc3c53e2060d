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
    /**
     * The graph data keys of the port collections offered to the source and target ends.
     */
    public static final Object SOURCE_PORTS_KEY = PortConstraintKeys.SOURCE_PORTS;
    public static final Object TARGET_PORTS_KEY = PortConstraintKeys.TARGET_PORTS;
    /**
     * The sides in clockwise order, north, east, south, west, using the PortInfo side bits.
     */
    private static final int[] CLOCKWISE = {1, 4, 2, 8};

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

    /**
     * A port made from a constraint has only a side: offset zero, not absolute.
     */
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
        // Tests bits, so a combined side matches each of its single sides.
        return (this.side & side) != 0;
    }

    /**
     * Only absolute ports carry an offset.
     */
    public boolean hasLocation() {
        return absolute;
    }

    /**
     * The offset as a core layouter sees it that runs under an orientation stage turning its result
     * by the given number of quarter turns clockwise.
     */
    public double getX(byte orientation) {
        return turnBack(orientation)[0];
    }

    public double getY(byte orientation) {
        return turnBack(orientation)[1];
    }

    /**
     * The port constraint for the side, turned back like the offset.
     */
    public PortInfo getConstraint(byte orientation) {
        int turned = side;
        for (int i = 0; i < CLOCKWISE.length; i++) {
            if (CLOCKWISE[i] == side) {
                // Steps back by orientation places in the clockwise list. Example: east (index 1)
                // under one quarter turn becomes north (index 0). A side that is not in the list
                // is kept.
                turned = CLOCKWISE[(i - orientation % 4 + 4) % 4];
            }
        }
        // The absolute flag becomes the constraint's strong flag.
        return PortInfo.create((byte) turned, absolute);
    }

    private double[] turnBack(byte orientation) {
        double px = x, py = y;
        // Each step maps (x, y) to (y, -x). Example: (3, 1) after one step is (1, -3).
        for (int i = 0; i < orientation % 4; i++) {
            double t = px;
            px = py;
            py = -t;
        }
        return new double[] {px, py};
    }
}
