package app.mirira.layers;

/**
 * A column of a partition, with the same measures as a row.
 */
public class ColumnInfo extends LayerInfo {
    /**
     * Start and length begin as position and size, as for a row.
     */
    public ColumnInfo(double position, double size, double spacing) {
        super(position, size, spacing);
    }
}
