package layout.partial.router;

import app.geom.Geometry;
import app.geom.Listener;
import app.geom.PairSweep;
import app.reflect.PointList;

import java.util.Collections;
import java.util.List;

/**
 * Orders segment entries along an axis and tells whether holders' bounds meet.
 */
class BoundsPartition
{
    static Listener boundsOf(Geometry segment)
    {
        return segment.getBounds();
    }

    /**
     * Sorts the segment entries by the left (horizontal) or top side of their bounds.
     */
    void sort(List segmentEntries, boolean horizontal)
    {
        Collections.sort(segmentEntries, new BoundsComparator(this, horizontal));
    }

    /**
     * Whether the bounds of any two of the holders intersect.
     */
    boolean anyIntersect(PointList holders)
    {
        boolean[] intersect = new boolean[1];
        PairSweep.visitPairs(holders, new IntersectionFlag(this, intersect));
        return intersect[0];
    }
}
