package layout.partial.router;

import app.geom.Point2;

import java.util.Comparator;

/**
 * A horizontal range where labels may go, from one point to another, with its rank.
 */
class SortedRange
{
    static final Comparator COMPARATOR = new ItemComparator((EmptyMarker)null);

    private final Point2 start;
    private final Point2 end;
    private final int rank;

    SortedRange(Point2 start, Point2 end, int rank)
    {
        this.start = start;
        this.end = end;
        this.rank = rank;
    }

    /** A range whose ends meet holds nothing. */
    boolean isEmpty()
    {
        // Only x is compared, since a range lies on one line, and a start past the end also counts
        // as empty.
        return this.start.x >= this.end.x;
    }

    int getRank()
    {
        return this.rank;
    }
}
