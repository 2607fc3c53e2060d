/*
 * An event of the sweep at one point: outgoing holds segments starting there, incoming those
 * ending there, and crossing events have both empty.
 */
package app.mesh;

import app.geom.Point2;

import java.util.ArrayList;

public class Vertex {

    Point2 point;
    public ArrayList outgoing;
    public ArrayList incoming;

    public Vertex(Point2 point) {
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
