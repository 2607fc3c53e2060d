package app.layout;

/**
 * Routing data of one edge: end offsets, length bounds, weight, whether it is fixed or may bend,
 * and the port sides at its source (A) and target (B); 0 for a side leaves it free.
 */
public class RouteInfo {
    private final double startOffset;
    private final double endOffset;
    /**
     * The minimum and maximum lengths are not checked against each other. RouteContext's default
     * uses Double.MAX_VALUE for no upper bound.
     */
    private final double minLength;
    private final double maxLength;
    private final double weight;
    private final boolean fixed;
    private final boolean bendable;
    private final byte sideA;
    private final byte sideB;

    /**
     * Every field is final and set only here, so an instance never changes.
     */
    public RouteInfo(double startOffset, double endOffset, double minLength, double maxLength, double weight,
                     boolean fixed, boolean bendable, byte sideA, byte sideB) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.weight = weight;
        this.fixed = fixed;
        this.bendable = bendable;
        this.sideA = sideA;
        this.sideB = sideB;
    }

    public double startOffset() {
        return startOffset;
    }

    public double endOffset() {
        return endOffset;
    }

    public double minLength() {
        return minLength;
    }

    public double maxLength() {
        return maxLength;
    }

    public double weight() {
        return weight;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean canBend() {
        return bendable;
    }

    public byte sideA() {
        return sideA;
    }

    public byte sideB() {
        return sideB;
    }
}
