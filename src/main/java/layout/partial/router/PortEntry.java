package layout.partial.router;

import app.reflect.Edge2;

/**
 * An edge end at a port: the least lengths its first and last segments may have.
 */
class PortEntry
{
    private final Edge2 edge;
    private final double firstSegmentLength;
    private final double lastSegmentLength;

    /**
     * All three values are fixed at construction and kept as given; no range check is made on the
     * lengths.
     */
    PortEntry(Edge2 edge, double firstSegmentLength, double lastSegmentLength)
    {
        this.edge = edge;
        this.firstSegmentLength = firstSegmentLength;
        this.lastSegmentLength = lastSegmentLength;
    }

    Edge2 getEdge()
    {
        return this.edge;
    }

    double getFirstSegmentLength()
    {
        return this.firstSegmentLength;
    }

    double getLastSegmentLength()
    {
        return this.lastSegmentLength;
    }
}
