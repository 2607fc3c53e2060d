package layout.partial.router;

import app.geom.Geometry;
import app.geom.Listener;

/**
 * The bounds of segment entries (the owner of BoundsComparator and IntersectionFlag).
 */
class BoundsPartition
{
    /**
     * This is the segment's getBounds box, the same one RoutingItem takes for its segment items.
     */
    static Listener boundsOf(Geometry segment)
    {
        return segment.getBounds();
    }
}
