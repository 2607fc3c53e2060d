package app.mesh;

import app.geom.plane.Point;

import java.util.ArrayList;

/**
 * Sweep event point: outgoing holds edges starting here, incoming holds edges ending here.
 */
public class Vertex {

    Point point;
    public ArrayList outgoing;
    public ArrayList incoming;

    public Vertex(Point point) {
        this.point = point;
        this.outgoing = new ArrayList();
        this.incoming = new ArrayList();
    }

    public Object getPoint() {
        return this.point;
    }

    public String toString() {
        return point.toString();
    }

}
