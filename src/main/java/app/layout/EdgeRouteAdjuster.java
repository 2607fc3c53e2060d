/*
 * Checks each edge's current route against the port constraints and candidates at both of its
 * ends, and reacts where an end does not fit. resolveRoute finds the direction in which the route
 * leaves each end node, then looks for a matching port, first among the edge's own constraint or
 * candidates and then among the node's ports. isRouteCompatible adds a test of the endpoint
 * against the node's bounds. adjustEdges uses the result for both ends, applying port ends on
 * flexible axes and blocking the others. The data maps are read once in the constructor, and any
 * of them may be absent.
 */
package app.layout;

import app.mirira.GraphModelBase;
import app.mirira.NodePortKeys;
import app.mirira.Port;
import app.mirira.PortConstraintKeys;
import app.mirira.PortHolder;
import app.mirira.PortInfo;
import app.geom.Point2;
import app.geom.Geometry;
import app.geom.Listener;
import app.geom.PathShape;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Collection;

class EdgeRouteAdjuster {
    /**
     * Half-width of the closeness window: points within 0.51 on both axes count as coincident, and
     * overlapsNode builds a box 1.02 wide from it.
     */
    private static final double TOLERANCE = 0.51;

    private final DataMap nodeCandidates;
    private final DataMap sourceCandidates;
    private final DataMap sourcePorts;
    private final DataMap targetCandidates;
    private final DataMap targetPorts;

    /**
     * Each map may be null when the graph does not register it; each lookup below checks for that
     * and yields null candidates.
     */
    EdgeRouteAdjuster(GraphModelBase graph) {
        nodeCandidates = graph.getDataMap(NodePortKeys.PORTS);
        sourceCandidates = graph.getDataMap(Port.SOURCE_PORTS_KEY);
        sourcePorts = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
        targetCandidates = graph.getDataMap(Port.TARGET_PORTS_KEY);
        targetPorts = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
    }

    void adjustEdges(GraphModelBase graph, EdgeAxes axes) {
        EdgeCursor ec = graph.edgeCursor();

        while (ec.hasNext()) {
            Edge2 edge = ec.edge();
            AxisBase axis = axes.axisOf(edge);

            // Only routable axes with positive weight are checked; because the test is !(w <= 0),
            // a NaN weight also passes.
            if (axis.isRoutable() && !(axis.getWeight() <= 0))      {

                PathShape path = graph.getEdgePathShape(edge);
                boolean srcValid = isRouteCompatible(graph, edge, path, true);
                boolean tgtValid = isRouteCompatible(graph, edge, path, false);

                if (!srcValid || !tgtValid)     {

                    // A flexible axis has its end adjusted: the first port end for a failing
                    // source, the last for a failing target; a fixed axis is blocked instead.
                    if (axis.isFlexible())  {

                        EdgeEnd[] ends = axes.portEnds(edge);

                        if (!srcValid)  {
                            ends[0].apply();
                        }

                        if (!tgtValid)  {
                            ends[ends.length-1].apply();
                            if (RenderFlags.MODE != 0)  {
                                axis.setBlocked(true);
                            }
                        }

                    } else  {
                        axis.setBlocked(true);
                    }

                }
            }

            ec.next();
            if (RenderFlags.MODE != 0)  {
                break;
            }
        }
    }

    boolean isRouteValid(Edge2 edge, GraphModelBase graph, PathShape path, boolean isSource) {
        RouteResult result = resolveRoute(edge, graph, path, isSource);
        return result.isResolved() || !result.isBlocked();
    }

    private RouteResult resolveRoute(Edge2 edge, GraphModelBase graph, PathShape path, boolean isSource) {
        Point2 anchor = isSource ? graph.getEdgeStart(edge) : graph.getEdgeEnd(edge);
        // For a target the segment at index size()-2 is used with its direction reversed, so both
        // ends measure the direction pointing away from their node.
        Geometry firstGeom = isSource ? path.getSegment(0) : path.getSegment(path.size() - 2);
        int attachSide = isSource ? directionCode(firstGeom.getStart(), firstGeom.getEnd()) :
                directionCode(firstGeom.getEnd(), firstGeom.getStart());

        Port port = null;
        Collection candidates = getCandidates(edge, isSource, graph);

        // An edge-level constraint or candidate list that is present but has no port matching both
        // side and position fails the end before node ports are consulted.
        if (candidates != null && !candidates.isEmpty()) {
            port = findCompatiblePoint(attachSide, candidates, anchor);
            if (port == null) {
                return new RouteResult(false, null);
            }
        }

        NodeHandle endpoint = isSource ? edge.sourceNode() : edge.targetNode();
        Collection nodeCandidates = getNodeCandidates(endpoint);

        // Node ports are consulted only when no edge-level port was found or the port found has no
        // location.
        if (nodeCandidates != null && !nodeCandidates.isEmpty() && (port == null || !port.hasLocation())) {
            Port fixed = findCompatiblePoint(attachSide, nodeCandidates, anchor);
            if (fixed == null) {
                return new RouteResult(false, null);
            }
            port = fixed;
        }

        return new RouteResult(true, port);
    }

    private boolean isRouteCompatible(GraphModelBase graph, Edge2 edge, PathShape path, boolean isSource) {
        RouteResult result = resolveRoute(edge, graph, path, isSource);
        // An end is compatible when resolution succeeds and either the result is resolved or the
        // edge's end point touches its node's bounds.
        return RouteResult.isValid(result) && (result.isResolved() || isAdjacentFree(edge, graph, isSource));
    }

    private static boolean isAdjacentFree(Edge2 edge, GraphModelBase graph, boolean isSource) {
        NodeHandle endpoint = isSource ? edge.sourceNode() : edge.targetNode();
        Point2 anchor = isSource ? graph.getEdgeSourcePoint(edge) : graph.getEdgeTargetPoint(edge);

        return overlapsNode(graph.getNodeBounds(endpoint), anchor);
    }

    /**
     * Grows the anchor into a square of side 2 × TOLERANCE centered on it, so (10,20) becomes a
     * box at (9.49,19.49) sized 1.02, and tests it against the bounds.
     */
    static boolean overlapsNode(Listener bounds, Point2 anchor) {
        return Listener.intersects(bounds, new Listener(anchor.getX() - TOLERANCE,
                anchor.getY() - TOLERANCE, 2* TOLERANCE, 2* TOLERANCE));
    }


    private Collection getCandidates(Edge2 edge, boolean isSource, GraphModelBase layout) {
        Collection candidates;
        PortInfo restriction = getPorts(edge, isSource);

        if (isSource) {
            if (restriction != null) {
                // An explicit constraint takes precedence over the candidate lists and becomes a
                // single port placed at the edge's current start.
                candidates = wrapCandidate(restriction, layout.getEdgeStart(edge));
                if (RenderFlags.MODE == 0) return candidates;
            }

            return sourceCandidates == null ? null : (Collection) sourceCandidates.get(edge);
        } else {
            if (restriction != null) {
                candidates = wrapCandidate(restriction, layout.getEdgeEnd(edge));
                if (RenderFlags.MODE == 0) return candidates;
            }

            return targetCandidates == null ? null : (Collection) targetCandidates.get(edge);
        }
    }



    private PortInfo getPorts(Edge2 edge, boolean isSource)     {
        if (isSource)   {
            return sourcePorts == null ? null : (PortInfo) sourcePorts.get(edge);
        } else  {
            return targetPorts == null ? null : (PortInfo) targetPorts.get(edge);
        }
    }


    private static Collection wrapCandidate(PortInfo ps, Point2 p)      {
        ArrayList result = new ArrayList();
        result.add(makeEndpoint(ps, p));
        return result;
    }

    private static Port makeEndpoint(PortInfo ps, Point2 p) {
        Port port = Port.of(ps);
        // A weak constraint keeps only its side and is pinned at the given point; a strong one
        // keeps the port built from the PortInfo.
        if (!ps.isStrong())   {
            port = Port.create(p.getX(), p.getY(), port.getSide());
        }
        return port;
    }


    private Collection getNodeCandidates(NodeHandle node) {
        if (nodeCandidates == null) return null;
        NodePortKeys ns = (NodePortKeys) nodeCandidates.get(node);
        // Copies the node's ports into a new list; null means there is no map or no entry for this
        // node.
        return ns == null ? null : new ArrayList(ns.getPorts());
    }

    private static boolean isNear(Point2 point, Port endpoint) {
        // A port without a location fits any point; otherwise both axes must differ by less than
        // 0.51, so (10,10) fits a port at (10.5,10) but not one at (10.6,10).
        if (!endpoint.hasLocation()) return true;

        return Math.abs(point.getX() - endpoint.getX()) < TOLERANCE  &&
                Math.abs(point.getY() - endpoint.getY()) < TOLERANCE;
    }

    // Encodes the direction from source to target as a side bit mask; 255 when no direction is clear.
    private static int directionCode(Point2 source, Point2 target) {
        int code;

        // X is tested first, so a diagonal from (0,0) to (10,10) yields 4, while (0,0) to (0.3,-5)
        // falls through to the y tests and yields 1.
        if (source.getX() + TOLERANCE < target.getX()) code = 4;
        else if (source.getX() > target.getX() + TOLERANCE) code = 8;
        else if (source.getY() + TOLERANCE < target.getY()) code = 2;
        else if (source.getY() > target.getY() + TOLERANCE) code = 1;
        else code = 255;

        return code;
    }

    private static Port findCompatiblePoint(int direction, Collection candidates, Point2 anchor) {
        for (Object obj : candidates) {
            Object current = obj;

            while (true) {
                Port candidate;
                if (current instanceof PortHolder)   {
                    candidate = ((PortHolder) obj).getPort();
                    if (RenderFlags.MODE != 0)  {
                        candidate = (Port) obj;
                    }
                } else {
                    candidate = (Port) obj;
                }

                // A candidate qualifies when its low four side bits share a bit with the direction
                // and it lies near the anchor; the first such candidate is returned, so list order
                // decides between several.
                if ((candidate.getSide() & 0xf & direction) == 0 || !isNear(anchor, candidate)) {
                    break;
                }
                current = candidate;
                if (RenderFlags.MODE == 0)      {
                    return (Port) current;
                }
            }
        }

        return null;
    }
}
