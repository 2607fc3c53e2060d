/*
 * The bounds come either from the constructor or from BoundsPartition.boundsOf on the geometry.
 * The computed result is cached in the same field that the fixed-bounds constructor fills.
 */
package layout.partial.router;

import app.geom.Geometry;
import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.Edge2;

/**
 * Holds an edge with either a geometry or fixed bounds. boundsSet is true only for the Listener
 * constructor.
 */
class ShapeHolder implements ScopedHolder
{
    private Edge2 node;
    private Geometry bundle;
    private Listener bounds;
    private boolean boundsSet;

    ShapeHolder(Edge2 edgeObject, Geometry bundle)
    {
        this.node = edgeObject;
        this.bundle = bundle;
    }

    ShapeHolder(Edge2 edgeObject, Listener bounds)
    {
        this.node = edgeObject;
        this.bounds = bounds;
        this.boundsSet = true;
    }

    Edge2 getNode()
    {
        return this.node;
    }

    boolean isBoundsSet()
    {
        return this.boundsSet;
    }

    /**
     * The box is computed once and reused, so later changes to the geometry are not reflected. If
     * boundsOf returns null, the computation repeats on each call.
     */
    public Listener getBounds()
    {
        if(this.bounds == null)
        {
            this.bounds = BoundsPartition.boundsOf(this.bundle);
        }

        return this.bounds;
    }
}
