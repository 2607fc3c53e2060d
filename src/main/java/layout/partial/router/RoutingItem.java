package layout.partial.router;

import app.geom.Geometry;
import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.Edge2;

/**
 * A thing routing must keep apart: a segment of an edge's path, or a box (a group's).
 */
class RoutingItem implements ScopedHolder
{
    private final Edge2 edge;
    private final Geometry segment;
    private final Listener box;

    /** A segment of the edge's path. */
    RoutingItem(Edge2 edge, Geometry segment)
    {
        this.edge = edge;
        this.segment = segment;
        // The box is taken from the segment once, here, so getBounds serves segment items and box
        // items alike.
        this.box = segment.getBounds();
    }

    /** A box, standing for the edge's owner. */
    RoutingItem(Edge2 edge, Listener box)
    {
        this.edge = edge;
        this.segment = null;
        this.box = box;
    }

    public Listener getBounds()
    {
        return this.box;
    }

    /**
     * Only the segment constructor sets segment, so box items answer false.
     */
    static boolean isEdgeItem(RoutingItem item)
    {
        return item.segment != null;
    }

    static Edge2 getEdge(RoutingItem item)
    {
        return item.edge;
    }

    /**
     * Two segments meet where they cross or touch, a segment and a box where the segment enters
     * the box, two boxes where they overlap.
     */
    static boolean intersects(RoutingItem a, RoutingItem b)
    {
        if (a.segment != null && b.segment != null)
        {
            return a.segment.intersect(b.segment) != null;
        }
        if (a.segment != null || b.segment != null)
        {
            // For a mixed pair, the one segment is tested against the other item's box.
            return a.segment != null ? a.segment.intersects(b.box) : b.segment.intersects(a.box);
        }
        return Listener.intersects(a.box, b.box);
    }
}
