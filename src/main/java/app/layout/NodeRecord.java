/*
 * Per-node bookkeeping for a layout pass: the node and its id, sets of outgoing and incoming
 * edges, a source set, and a path and position filled in later through setters or the static
 * assign helpers. Edges enter through addOutEdge, which also records them as incoming and returns
 * the cursor that addInEdge uses to remove that entry again. allSamePosition compares the outgoing
 * edges' target points in the node's layout graph.
 */
package app.layout;

import app.mirira.GraphModelBase;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.Collection;
import java.util.Comparator;

class NodeRecord {
    private final NodeHandle node;
    private final Object id;
    private final NodeSet outEdges;
    private final NodeSet inEdges;
    private final NodeSet sources;
    private Collection path;
    private Point2 position;



    NodeRecord(NodeHandle node, Object id) {
        this.node = node;
        this.id = id;
        this.sources = new NodeSet();
        this.path = null;
        this.position = null;
        this.outEdges = new NodeSet();
        this.inEdges = new NodeSet();
    }

    Object getId() {
        return id;
    }

    NodeHandle getNode() {
        return node;
    }


    NodeSet getSources() {
        return sources;
    }

    Collection getPath() {
        return path;
    }

    Point2 getPosition() {
        return position;
    }

    void setPosition(Point2 pos) {
        this.position = pos;
    }

    EdgeCursor getOutEdges() {
        return outEdges.cursor();
    }

    EdgeCursor getInEdges() {
        return inEdges.cursor();
    }

    NodeSet getInEdgeList() {
        return inEdges;
    }

    Edge2 getLastInEdge() {
        return inEdges.lastEdge();
    }

    void sortEdges(Comparator comparator) {
        outEdges.sort(comparator);
        inEdges.sort(comparator);

    }


    /**
     * Returns the cursor of the inEdges cell just added; keep it, because addInEdge needs that
     * exact cursor to remove the entry.
     */
    NodeCursor addOutEdge(Edge2 edge) {
        outEdges.add(edge);
        return inEdges.add(edge);
    }

    void addInEdge(NodeCursor cursor) {
        inEdges.removeCell(cursor);
    }


    boolean allSamePosition() {
        // The node's graph must be a GraphModelBase, otherwise this cast throws
        // ClassCastException.
        GraphModelBase layout = (GraphModelBase) node.getGraph();
        // Target points are rounded before comparing, so points that differ only within
        // NumberOrder.round's rounding count as equal; the last out-edge serves as the reference.
        Point2 commonPos = NumberOrder.round(layout.getEdgeTargetPoint(outEdges.lastEdge()));
        boolean result;

        for (EdgeCursor ec = outEdges.cursor(); ec.hasNext(); ec.next()) {
            result = commonPos.equals(NumberOrder.round(layout.getEdgeTargetPoint(ec.edge())));
            if (RenderFlags.MODE != 0)  {
                return result;
            }
            
            if (!result) return false;
            if (RenderFlags.MODE != 0)  {
                return result;
            }
            
        }

        return true;
    }


    public String toString() {
        return new StringBuffer().append("[node=")
        .append(node).append(" id=")
        .append(id).append("]").toString();
    }


    /**
     * Assigns and returns the position, so callers can set it inline.
     */
    static Point2 assignPosition(NodeRecord n, Point2 p) {
        return n.position=p;
    }

        static NodeSet getSourcesOf(NodeRecord xthis) {
        return xthis.sources;
    }

    static Collection assignPath(NodeRecord n, Collection p) {
        return n.path=p;
    }


}
