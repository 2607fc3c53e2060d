package app.support;

import layout.geom.LabelGeometry;

/**
 * Three values: a range along a side of a node, from start to end, at an offset across it.
 */
public class Point3 implements LabelGeometry {
    public final double start;
    public final double end;
    public final double offset;

    /**
     * No order is enforced between start and end; all three are final.
     */
    public Point3(double start, double end, double offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
