package layout.partial.router;

import app.graph.layout.ordering.RouteEntry;
import app.layout.ordering.RouteSet;
import app.reflect.DataMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers (segments) of a layering, by index; asking for a layer past the last makes the
 * layers up to it. Each node's port layout is read from the context's map.
 */
class SegmentGroup implements RouteSet
{
    final DataMap portLayouts;
    boolean dirty;
    private final List segments = new ArrayList();

    SegmentGroup(LayeringContext context)
    {
        this.portLayouts = context.portLayouts;
    }

    public int size()
    {
        return this.segments.size();
    }

    public RouteEntry get(int i)
    {
        // The list grows with kind-0 segments until index i exists; asking for 5 on an empty group
        // makes segments 0 through 5.
        while (this.segments.size() <= i)
        {
            this.segments.add(new EdgeSegment(this, (byte)0, this.segments.size()));
        }
        return (EdgeSegment)this.segments.get(i);
    }

    int getLayerCount()
    {
        return size();
    }

    EdgeSegment getLayer(int i)
    {
        // Unlike get, this never grows the list, and an index past the end throws.
        return (EdgeSegment)this.segments.get(i);
    }

    void removeSegment(int i)
    {
        ((EdgeSegment)this.segments.remove(i)).index = -1;
        // Later segments keep their old index until updateIndices renumbers them, and dirty
        // records that they are stale.
        this.dirty = true;
    }

    void updateIndices()
    {
        for (int i = 0; i < this.segments.size(); i++)
        {
            ((EdgeSegment)this.segments.get(i)).index = i;
        }
        this.dirty = false;
    }
}
