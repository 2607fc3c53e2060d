package app.geom;

/**
 * A point value read from a data map.
 */
public class DataValue {
    public final double x;
    public final double y;

    public DataValue(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The value as a point value, or null where it is none.
     */
    public static DataValue valueOf(Object value) {
        if (value instanceof DataValue) {
            return (DataValue) value;
        }
        // A Point2 is copied into a new value; anything else, null included, gives null.
        if (value instanceof Point2) {
            return new DataValue(((Point2) value).x, ((Point2) value).y);
        }
        return null;
    }
}
