/*
 * Sorts SegmentEntry objects by the minimum coordinate of their bounds, x when horizontal is true
 * and y otherwise, so segments can be swept along one axis.
 */
package layout.partial.router;

import app.util.DoubleCompare;

import java.awt.geom.Rectangle2D;
import java.util.Comparator;

/**
 * A comparator that compares the segment bounding boxes along the given axis.
 */
class BoundsComparator implements Comparator {
    private final boolean horizontal;
    private final BoundsPartition partition;

    BoundsComparator(BoundsPartition toPartitionize, boolean horizontal) {
        this.partition = toPartitionize;
        this.horizontal = horizontal;
    }

    public int compare(Object o1, Object o2) {
        Rectangle2D fb = ((SegmentEntry) o1).bounds;
        Rectangle2D sb = ((SegmentEntry) o2).bounds;
        // Entries with equal minimum coordinates compare as equal; width, height and the other
        // axis are ignored.
        return DoubleCompare.compare(horizontal ? fb.getMinX() : fb.getMinY(), horizontal ? sb.getMinX() : sb.getMinY());
    }
}
