package app.mirira.layers;

/**
 * A row of a partition: its position and size, the channel inside it (start and length) and the
 * spacing kept at its sides.
 */
public class LayerInfo {
    private final double position;
    private final double size;
    private final double spacing;
    private double start;
    private double length;

    public LayerInfo(double position, double size, double spacing) {
        this.position = position;
        this.size = size;
        this.spacing = spacing;
        // The channel starts as the whole row. Only start and length change later; position, size
        // and spacing stay fixed.
        this.start = position;
        this.length = size;
    }

    public double getPosition() {
        return position;
    }

    public double getSize() {
        return size;
    }

    public double getSpacing() {
        return spacing;
    }

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }
}
