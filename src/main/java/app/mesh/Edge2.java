/*
 * Represents one input segment during the sweep: its end points in sweep order, a segment geometry
 * built between them for crossing tests and sorting, the source segment and a creation index.
 * Triangulator creates and chains these objects, and the comparators order them.
 */
package app.mesh;

import app.geom.Point2;
import app.geom.Geometry;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;

public class Edge2 {

    Point2 start;
    /**
     * Ziel
     */
    Point2 end;
    NodeCursor tag;
    NodeHandle region;

    /**
     * Chain followed by connectEdges when looking for a piece that reaches past a crossing.
     */
    Edge2 next;
    /**
     * A Geometry, not a number; used for intersections and for ordering.
     */
    Geometry length;
    private final Triangulator triangulator;
    Geometry source;
    int index;

    public Edge2(Triangulator triangulator, Point2 start, Point2 end, Geometry source, int index) {
        this.triangulator = triangulator;

        this.start = start;
        this.end = end;
        this.index = index;

        this.source = source;
        // The segment is built through the owning Triangulator's plane geometry, so that geometry
        // must be set before any Edge2 is made.
        this.length = Triangulator.getGraph(triangulator).createSegment(this.start, this.end);
        this.next = null;
    }

    void setNext(Edge2 newEdge) {
        this.next = newEdge;
    }

    public Edge2 getNext() {
        return this.next;
    }

    public Object getStart() {
        return this.start;
    }

    public Object getEnd() {
        return this.end;
    }

    public boolean hasNext() {
        return (next != null);
    }

    void setTag(NodeCursor tag) {
        this.tag = tag;
    }

    public String toString() {
        return new StringBuffer().append(start).append(" ").append(end).toString();
    }

    /**
     * True when ordering kept the source segment's own start first, that is when no end point swap
     * took place.
     */
    public boolean hasStartAt() {
        return start.equals(source.getStart());
    }

    int getIndex() {
        return index;
    }
}
