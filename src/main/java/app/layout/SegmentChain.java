/*
 * Traces a straight chain of edges from a start node, stepping each time to a neighbor with larger
 * x on the same row (horizontal) or larger y in the same column. It records the edges, both end
 * nodes and the distance between the end nodes' centers. findNextNeighbor picks each step and
 * tracePath repeats it until no neighbor qualifies. An empty walk yields a chain with null ends
 * and negative-infinite length.
 */
package app.layout;

import app.mirira.GraphModelBase;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

class SegmentChain {
    private final NodeHandle first;
    private final NodeHandle last;
    private final double length;
    private final NodeSet path;

    static SegmentChain tracePath(GraphModelBase layout, NodeHandle node, boolean horizontal) {
        NodeSet path = new NodeSet();
        NodeHandle current = node;

        Edge2 nextEdge = findNextNeighbor(layout, current, horizontal);

        // The walk ends because the moving coordinate strictly grows at each step, so no node is
        // visited twice.
        do {
            if (nextEdge != null) {
                current = nextEdge.otherEnd(current);
                path.add(nextEdge);
                nextEdge = findNextNeighbor(layout, current, horizontal);
            } else break;

        if (RenderFlags.MODE != 0)  break;   
        } while (RenderFlags.MODE == 0);

        boolean emptyPath = path.isEmpty();
        SegmentChain result;

        if (emptyPath) {
            result = new SegmentChain();
        } else {
            // Centers (0,0), (40,0) and (90,0) give a length of 90: only the first and last
            // centers count.
            double length = Point2.distance(layout.getNodeCenter(node), layout.getNodeCenter(current));
            result = new SegmentChain(path, node, current, length);
        }

        return result;
    }


    private static Edge2 findNextNeighbor(GraphModelBase layout, NodeHandle node, boolean horizontal) {
        Point2 thisP = layout.getNodeCenter(node);
        Edge2 result = null;


        for (EdgeCursor ec = node.edges(); ec.hasNext(); ec.next()) {
            Edge2 edge = ec.edge();
            NodeHandle otherNode = edge.otherEnd(node);
            Point2 otherP = layout.getNodeCenter(otherNode);

            // && binds tighter than ||, so each axis test stands alone, and the first qualifying
            // edge in the node's edge order wins; from (0,0), a neighbor at (5,0) qualifies
            // horizontally but one at (-5,0) does not.
            if (horizontal && NumberOrder.isEqual(thisP.getY(),otherP.getY()) && thisP.getX() < otherP.getX() ||
                    !horizontal && NumberOrder.isEqual(thisP.getX(), otherP.getX()) && thisP.getY() < otherP.getY()) {
                result = edge;
                break;
            }

        if (RenderFlags.MODE != 0)  break;   
        }

        return result;
    }


    /**
     * Negative infinity makes any real chain compare longer than an empty one.
     */
    private SegmentChain() {
        this.path = new NodeSet();
        this.first = null;
        this.last = null;
        this.length = Double.NEGATIVE_INFINITY;
    }

    private SegmentChain(NodeSet path, NodeHandle first, NodeHandle last, double length) {
        this.path = path;
        this.first = first;
        this.last = last;
        this.length = length;
    }



    NodeSet getPath() {
        return path;
    }

    NodeHandle getFirst() {
        return first;
    }

    NodeHandle getLast() {
        return last;
    }

    double getLength() {
        return length;
    }


    public String toString() {
        return new StringBuffer().append("[first=")
        .append(first).append(" last=")
        .append(last).append(" length=")
        .append(length).append("]").toString();
    }
}
