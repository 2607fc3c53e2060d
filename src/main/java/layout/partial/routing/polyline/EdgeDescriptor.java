package layout.partial.routing.polyline;

/**
 * How one edge is routed: the penalties, the least lengths of its first and last segments, the
 * spacing to other edges and a restriction code.
 */
public class EdgeDescriptor {
    private byte restriction;
    private PenaltySettings penaltySettings = new PenaltySettings();
    private double minFirstSegmentLength;
    private double minLastSegmentLength;
    private double spacing;

    public void setRestriction(byte restriction) {
        this.restriction = restriction;
    }

    /**
     * This returns the live settings object, so changing it changes this descriptor.
     */
    public PenaltySettings getPenaltySettings() {
        return penaltySettings;
    }

    public double getMinFirstSegmentLength() {
        return minFirstSegmentLength;
    }

    public void setMinFirstSegmentLength(double length) {
        this.minFirstSegmentLength = length;
    }

    public double getMinLastSegmentLength() {
        return minLastSegmentLength;
    }

    public void setMinLastSegmentLength(double length) {
        this.minLastSegmentLength = length;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    /** A copy with its own penalty settings. */
    public EdgeDescriptor copy() {
        EdgeDescriptor c = new EdgeDescriptor();
        c.restriction = restriction;
        // Only the penalty value is copied into the copy's own settings object, so a later change
        // to one descriptor's penalty leaves the other alone.
        c.penaltySettings.setPenalty(penaltySettings.getPenalty());
        c.minFirstSegmentLength = minFirstSegmentLength;
        c.minLastSegmentLength = minLastSegmentLength;
        c.spacing = spacing;
        return c;
    }
}
