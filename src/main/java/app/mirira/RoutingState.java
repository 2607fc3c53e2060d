package app.mirira;

import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.util.MapFactory;

import java.util.HashSet;

/**
 * What the port constraint stage knows during one run: the assigned ends of the edges, the points
 * where their paths meet the end nodes (anchors), and the edges left as they are.
 */
class RoutingState {
    private final GraphModelBase graph;
    private final Mapper sourceEnds = MapFactory.createMapper();
    private final Mapper targetEnds = MapFactory.createMapper();
    private final Mapper sourceAnchors = MapFactory.createMapper();
    private final Mapper targetAnchors = MapFactory.createMapper();
    private final HashSet skipped = new HashSet();
    private final NodeSet pending = new NodeSet();
    private final NodeList2 nodes = new NodeList2();

    RoutingState(GraphModelBase graph) {
        this.graph = graph;
    }

    void putSourceEnd(Edge2 edge, Port port) {
        sourceEnds.set(edge, port);
    }

    void putTargetEnd(Edge2 edge, Port port) {
        targetEnds.set(edge, port);
    }

    Port getSourceEnd(Edge2 edge) {
        return (Port) sourceEnds.get(edge);
    }

    Port getTargetEnd(Edge2 edge) {
        return (Port) targetEnds.get(edge);
    }

    static Mapper sourceAnchors(RoutingState state) {
        return state.sourceAnchors;
    }

    static Mapper targetAnchors(RoutingState state) {
        return state.targetAnchors;
    }

    static void release(RoutingState state) {
        // Only the skipped edges, pending set and node list are cleared; assigned ends and anchors
        // stay.
        state.skipped.clear();
        state.pending.clear();
        state.nodes.clear();
    }

    /**
     * The node whose box the ends at the given node are placed on: the node itself when one of its
     * edges has an assigned end there, else null.
     */
    static NodeHandle resolveAnchor(RoutingState state, NodeHandle node, GraphModelBase graph) {
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            // && binds tighter than ||, so each end is checked against its own map; a self-loop
            // qualifies through either end.
            if (e.source() == node && state.getSourceEnd(e) != null || e.target() == node && state.getTargetEnd(e) != null) {
                return node;
            }
        }
        return null;
    }

    void skipEdge(Edge2 edge) {
        skipped.add(edge);
    }

    boolean isRerouteSource(Edge2 edge) {
        // A skipped edge is never rerouted, even with an assigned end.
        return getSourceEnd(edge) != null && !skipped.contains(edge);
    }

    boolean isRerouteTarget(Edge2 edge) {
        return getTargetEnd(edge) != null && !skipped.contains(edge);
    }

    /**
     * An edge whose two ends are both absolute keeps its path.
     */
    boolean isFixed(Edge2 edge) {
        Port s = getSourceEnd(edge);
        Port t = getTargetEnd(edge);
        // Both ends must be absolute; one absolute end leaves the edge to be routed.
        return s != null && s.isAbsolute() && t != null && t.isAbsolute();
    }

    /**
     * Puts the assigned ends of the edge onto its nodes: an absolute end at its offset, a side end
     * on its side.
     */
    void assignEnds(Edge2 edge, GraphModelBase graph) {
        Port s = getSourceEnd(edge);
        if (s != null) {
            // The current start is passed as a centre-relative offset, so a side end keeps its
            // coordinate along the side.
            graph.setEdgeStart(edge, offset(s, graph.getEdgeStart(edge), graph.getNodeBox(edge.source())));
        }
        Port t = getTargetEnd(edge);
        if (t != null) {
            graph.setEdgeEnd(edge, offset(t, graph.getEdgeEnd(edge), graph.getNodeBox(edge.target())));
        }
    }

    /**
     * Records where the edge meets the box at the node, moved onto the side of the end assigned
     * there, and makes it the edge's end point.
     */
    static void applyEnd(RoutingState state, Edge2 edge, NodeHandle node, NodeSize bounds, Point2 point,
                         GraphModelBase graph) {
        boolean source = edge.source() == node;
        Port port = source ? state.getSourceEnd(edge) : state.getTargetEnd(edge);
        // Centre of the box: a box at (10,20) of size 40x60 gives (30,50).
        double cx = bounds.getX() + bounds.getWidth() / 2, cy = bounds.getY() + bounds.getHeight() / 2;
        // The point is made centre-relative, moved onto the side, then shifted back: with that
        // box, a point (35,40) at side 1 becomes (5,-30), then (35,20).
        Point2 local = offset(port, new Point2(point.getX() - cx, point.getY() - cy), bounds);
        Point2 anchor = new Point2(cx + local.getX(), cy + local.getY());
        if (source) {
            state.sourceAnchors.set(edge, anchor);
            graph.setEdgeSourcePoint(edge, anchor);
        } else {
            state.targetAnchors.set(edge, anchor);
            graph.setEdgeTargetPoint(edge, anchor);
        }
    }

    /**
     * Returns a new point with the same coordinates, so the caller can change it without touching
     * the given one.
     */
    static Point2 localPoint(RoutingState state, GraphModelBase graph, Point2 point) {
        return new Point2(point.getX(), point.getY());
    }

    /**
     * The edges the core layouter routes: all that are neither fixed nor left as they are.
     */
    DataMap getEdgeData() {
        Mapper marked = MapFactory.createMapper();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // A new map on every call, with a value for every edge of the graph.
            marked.setBool(ec.edge(), !isFixed(ec.edge()) && !skipped.contains(ec.edge()));
        }
        return marked;
    }

    NodeSet pendingEdges() {
        return pending;
    }

    RouteInfo getRouteInfo(Edge2 edge) {
        // Always the edge itself as reference and never reversed.
        return new RouteInfo(edge, false);
    }

    /**
     * The side of the end where a pending edge joins its reference: its source end when reversed.
     */
    static int resolveSide(RoutingState state, GraphModelBase graph, Edge2 edge, boolean reverse) {
        Port port = reverse ? state.getSourceEnd(edge) : state.getTargetEnd(edge);
        // 0 when no end is assigned on that side.
        return port == null ? 0 : port.getSide();
    }

    NodeList2 getNodeSet() {
        return nodes;
    }

    NodeHandle getNode(NodeHandle node) {
        return node;
    }

    /**
     * The offset from the box centre an end takes: an absolute end its own, a side end the given
     * offset moved onto its side, any other end the given offset.
     */
    static Point2 offset(Port port, Point2 current, NodeSize box) {
        // A null current offset counts as the centre.
        Point2 p = current == null ? Point2.ORIGIN : current;
        if (port == null) {
            return p;
        }
        if (port.isAbsolute()) {
            // An absolute end ignores both the current offset and the box.
            return new Point2(port.getX(), port.getY());
        }
        double w = box.getWidth() / 2, h = box.getHeight() / 2;
        // Checked in the order 1, 2, 8, 4, so an end at several sides takes the first match. Side
        // 1 sets y to -h, side 2 to h, side 8 x to -w, side 4 x to w; the other coordinate stays.
        // With no matching side the offset is unchanged.
        return port.isAtSide(1) ? new Point2(p.getX(), -h) : port.isAtSide(2) ? new Point2(p.getX(), h)
            : port.isAtSide(8) ? new Point2(-w, p.getY()) : port.isAtSide(4) ? new Point2(w, p.getY()) : p;
    }
}
