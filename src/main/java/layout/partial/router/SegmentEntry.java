package layout.partial.router;

import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * A segment with its index, its nodes and its bounds.
 */
class SegmentEntry {
    /**
     * The index identifies the segment; the bounds are used when sorting segments.
     */
    int index;
    NodeList2 edges;
    Rectangle2D bounds;

    SegmentEntry(int index, NodeList2 edges, Rectangle2D bounds) {
        this.index = index;
        this.edges = edges;
        this.bounds = bounds;
    }
}
