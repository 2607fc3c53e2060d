/*
 * Routes edges in a grouped graph. It records where edges that carry a source or target id
 * currently start and end, turns those points into ports on group nodes, and splits edges whose
 * ends sit in different groups into chains that pass through the group nodes between them.
 * routePendingEdges swaps the graph's id and port data maps for wrappers and builds the chains.
 * applyRoutes reads the pieces it stored in edgeRoutes and merges them back into the original
 * edges. restoreHooks puts the saved maps back and nulls all route state, so it has to run last.
 * Wrapper maps such as FallbackMap read the saved maps and link mappers through the getters at the
 * end of the class.
 */
package layout.grouping;

import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.mirira.Port;
import app.mirira.PortConstraintKeys;
import app.mirira.EdgePath;
import app.geom.Point2;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.PointList;
import app.reflect.TypeSizeMap;
import app.util.MapFactory;

/**
 * Handles edge routing for grouped graphs: classifying edge
 * endpoints, remembering original routes, producing per-node port
 * assignments, and splitting/restoring edges that cross group
 * boundaries.
 */
class EdgeRouter {

    private final GraphModelBase graph;

    /** Map of original route points keyed by (routeId, node). */
    private TypeSizeMap primaryRoutes;
    /**
     * Holds target-end points written by recordExistingRoutes, keyed the same way as
     * primaryRoutes; source-end points go to primaryRoutes.
     */
    private TypeSizeMap secondaryRoutes;

    /** Per node: whether its edges can be routed to recorded points. */
    private BooleanPropertyMap routableEdges;

    /** Edges that need split routing. */
    private NodeSet pendingEdges;

    /** Map from original edge -> piece edges. */
    private Mapper edgeRoutes;

    /** Map from piece edges -> original edge. */
    private Mapper sourceLinks;

    /** Map from piece edges -> last piece of the split edge. */
    private Mapper targetLinks;

    /** Saved data maps so they can be restored in restoreHooks. */
    private DataMap savedSourceMap;
    /**
     * Each saved map is the graph's map before a wrapper replaced it; null means the key had no
     * map, and restoreHooks then removes the key.
     */
    private DataMap savedTargetMap;
    private DataMap savedSpacingMap;
    private DataMap savedPortMap;
    private DataMap savedBendMap;

    /**
     * Set by installLayoutHooks; restoreHooks restores the three port-related keys only when this
     * is true, so it leaves them alone if routing returned before installing hooks.
     */
    private boolean hooksInstalled;

    /**
     * Distance within which a route point counts as lying on a node side in computeSideMask.
     */
    private static final double TOLERANCE = 0.1;

    /** Group hierarchy used to find parents and common ancestors. */
    private GroupHierarchy owner;

    /**
     * Every map starts empty; the saved data maps stay null until the hooks are installed.
     */
    EdgeRouter(GraphModelBase graph, GroupHierarchy owner) {
        this.graph = graph;
        this.owner = owner;
        this.primaryRoutes = MapFactory.createMapper();
        this.secondaryRoutes = MapFactory.createMapper();
        this.routableEdges = MapFactory.createMapper();
        this.edgeRoutes = MapFactory.createMapper();
        this.sourceLinks = MapFactory.createMapper();
        this.targetLinks = MapFactory.createMapper();
        this.pendingEdges = new NodeSet();
        this.hooksInstalled = false;
    }

    // ---- routable edge classification ----

    void markRoutableEdges() {
        // Writes a value for every node, so nodes that are not routable read false rather than a
        // default; isGroupNode is checked first, so hasRoutableEnds only runs for group nodes.
        NodeCursorHandle cursor = graph.nodes();
        while (cursor.ok()) {
            NodeHandle node = cursor.node();
            routableEdges.setBool(node,
                    owner.isGroupNode(node) && hasRoutableEnds(node));
            cursor.next();
        }
    }

    /**
     * True if at least one edge from node.iteratorA() has an id and an opposite end for which
     * owner.findDescendant(otherNode, node) is non-null. The loops do not stop at the first match.
     * Returns false when the graph has neither id map.
     */
    private boolean hasRoutableEnds(NodeHandle node) {
        GraphHandle g = node.getGraph();
        DataMap sourceMap = g.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        DataMap targetMap = g.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        boolean ok = false;

        // With both maps present, an id on either end qualifies the edge, and the other end is
        // taken with opposite(node).
        if (sourceMap != null && targetMap != null) {
            EdgeCursor edges = node.iteratorA();
            while (edges.ok()) {
                Edge2 e = edges.edge();
                if (sourceMap.get(e) != null || targetMap.get(e) != null) {
                    NodeHandle otherNode = e.opposite(node);
                    if (owner.findDescendant(otherNode, node) != null) {
                        ok = true;
                    }
                }
                edges.next();
            }
            return ok;
        }

        // With only the source map, the far end is always taken as the edge's target, and with
        // only the target map (below) as its source, whichever end the node is on.
        if (sourceMap != null) {
            EdgeCursor edges = node.iteratorA();
            while (edges.ok()) {
                Edge2 e = edges.edge();
                if (sourceMap.get(e) != null) {
                    NodeHandle otherNode = e.target();
                    if (owner.findDescendant(otherNode, node) != null) {
                        ok = true;
                    }
                }
                edges.next();
            }
            return ok;
        }

        if (targetMap != null) {
            EdgeCursor edges = node.iteratorA();
            while (edges.ok()) {
                Edge2 e = edges.edge();
                if (targetMap.get(e) != null) {
                    NodeHandle otherNode = e.source();
                    if (owner.findDescendant(otherNode, node) != null) {
                        ok = true;
                    }
                }
                edges.next();
            }
            return ok;
        }

        return ok;
    }

    /**
     * Null-safe; nodes never written by markRoutableEdges read as not routable.
     */
    boolean isRoutable(NodeHandle node) {
        return node != null && routableEdges.getBool(node);
    }

    boolean isEndpointMapped(Edge2 edge) {
        return hasSourceMapping(edge) || hasTargetMapping(edge);
    }

    /**
     * Reads the graph's current map, which is the SourceIdFallbackMap wrapper once
     * routePendingEdges has installed it.
     */
    boolean hasSourceMapping(Edge2 edge) {
        DataMap m = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        return m != null && m.get(edge) != null;
    }

    boolean hasTargetMapping(Edge2 edge) {
        DataMap m = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        return m != null && m.get(edge) != null;
    }

    // ---- route recording ----

    /**
     * Looks up the recorded route point for this id and endpoint.
     * Checks the secondary map first, then the primary one.
     */
    private Point2 lookupRoute(Object routeId, NodeHandle endpoint) {
        // A null id returns null without any lookup. For a source end this checks the target-side
        // (secondary) points first, while lookupFallbackRoute checks the primary ones first.
        if (routeId != null) {
            Point2 p = (Point2) secondaryRoutes.get(
                    new NodePairKey(routeId, endpoint));
            if (p == null) {
                return (Point2) primaryRoutes.get(
                        new NodePairKey(routeId, endpoint));
            }
            return p;
        }
        return null;
    }

    /** Stores the primary route point for the given routeId and endpoint. */
    private void storeRoute(Object routeId,
                            NodeHandle endpoint, Point2 route) {
        primaryRoutes.set(new NodePairKey(routeId, endpoint), route);
    }

    /**
     * Looks up the fallback (recorded) route for this edge endpoint.
     * Checks primary first, then secondary. Used for target endpoint matching.
     */
    private Point2 lookupFallbackRoute(Object routeId, NodeHandle endpoint) {
        if (routeId != null) {
            Point2 p = (Point2) primaryRoutes.get(
                    new NodePairKey(routeId, endpoint));
            if (p == null) {
                return (Point2) secondaryRoutes.get(
                        new NodePairKey(routeId, endpoint));
            }
            return p;
        }
        return null;
    }

    /** Stores the secondary route point for the given routeId and endpoint. */
    private void storeSecondaryRoute(Object routeId,
                                     NodeHandle endpoint, Point2 route) {
        secondaryRoutes.set(new NodePairKey(routeId, endpoint), route);
    }

    /**
     * For a routable node, assign ports to all its edges based on the
     * recorded routes. Returns number of unassigned edge ends.
     */
    int routeEdges(NodeHandle node, PointList ports,
                   Mapper sourceLinks, Mapper targetLinks) {
        // The sourceLinks and targetLinks parameters are the caller's mappers and hide the fields
        // of the same names; this method writes only to them and to ports.
        DataMap sourceMap = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        DataMap targetMap = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        int unassigned = 0;

        // Each edge yields either a port or one count of unassigned. For example, a routable node
        // with three edges where two have recorded points returns 1 and adds two ports. A
        // self-loop is handled by the source branch only.
        if (isRoutable(node)) {
            EdgeCursor edges = node.iteratorA();
            while (edges.ok()) {
                Edge2 edge = edges.edge();

                NodeHandle src = edge.source();
                NodeHandle tgt = edge.target();

                if (src == node && sourceMap != null) {
                    Point2 route = lookupRoute(
                            sourceMap.get(edge), node);
                    if (route != null) {
                        int mask = computeSideMask(src, route);
                        // The port sits at the recorded point, and the mask from computeSideMask
                        // says which side it lies on. The caller's mapper gets a one-element list
                        // holding the port.
                        Port port = Port.create(
                                route.getX(), route.getY(), mask);
                        PointList pl = new PointList();
                        pl.add(port);
                        sourceLinks.set(edge, pl);
                        ports.add(port);
                    } else {
                        unassigned++;
                    }
                } else if (tgt == node && targetMap != null) {
                    Point2 route = lookupFallbackRoute(
                            targetMap.get(edge), node);
                    if (route != null) {
                        int mask = computeSideMask(tgt, route);
                        Port port = Port.create(
                                route.getX(), route.getY(), mask);
                        PointList pl = new PointList();
                        pl.add(port);
                        targetLinks.set(edge, pl);
                        ports.add(port);
                    } else {
                        unassigned++;
                    }
                } else {
                    // The edge counts as unassigned when the node's end has no id map, for example
                    // when the node is the source but only a target map exists.
                    unassigned++;
                }
                edges.next();
            }
            return unassigned;
        }

        // non-routable node: all its edges are unassigned
        return node.size();
    }

    /**
     * Determines which side of the node the route point lies on.
     *
     * @return side mask (1, 2, 4 or 8 for one of the four sides,
     *         or 0xff if the point lies on no single side)
     */
    private int computeSideMask(NodeHandle node, Point2 route) {
        // The route point is compared with plus and minus half the box size, so it is treated as
        // an offset from the node's center.
        NodeSize nb = graph.getNodeBox(node);

        double halfW = nb.getWidth() * 0.5;
        double halfH = nb.getHeight() * 0.5;
        double rx = route.getX();
        double ry = route.getY();
        int mask;

        // side y = -halfH, x away from the corners
        if (Math.abs(ry + halfH) < TOLERANCE
                && Math.abs(rx - halfW) > TOLERANCE
                && Math.abs(rx + halfW) > TOLERANCE) {
            mask = 1;
        }
        // side y = halfH, x away from the corners
        else if (Math.abs(ry - halfH) < TOLERANCE
                && Math.abs(rx - halfW) > TOLERANCE
                && Math.abs(rx + halfW) > TOLERANCE) {
            mask = 2;
        }
        // side x = -halfW, y away from the corners
        else if (Math.abs(rx + halfW) < TOLERANCE
                && Math.abs(ry - halfH) > TOLERANCE
                && Math.abs(ry + halfH) > TOLERANCE) {
            mask = 8;
        }
        // side x = halfW, y away from the corners
        else if (Math.abs(rx - halfW) < TOLERANCE
                && Math.abs(ry - halfH) > TOLERANCE
                && Math.abs(ry + halfH) > TOLERANCE) {
            mask = 4;
        }
        else {
            mask = 0xff;
        }

        return mask;
    }

    // ---- route recording ----

    /**
     * Records the current source and target points of edges that
     * have an id, keyed by id and end node.
     */
    void recordExistingRoutes() {
        // Must run before routePendingEdges, because the points are read from the edges as they
        // stand before splitting reconnects them.
        DataMap sourceMap = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        DataMap targetMap = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        if (sourceMap != null || targetMap != null) {
            EdgeCursor edges = graph.edges();
            while (edges.ok()) {
                Edge2 edge = edges.edge();
                Object id = sourceMap != null
                        ? sourceMap.get(edge) : null;
                if (id != null) {
                    Point2 route = graph.getEdgeStart(edge);
                    // Source points are keyed by the edge's source node and target points by its
                    // target node, so routeEdges finds them under the node the port belongs to.
                    storeRoute(id, edge.source(), route);
                }
                id = targetMap != null
                        ? targetMap.get(edge) : null;
                if (id != null) {
                    Point2 route = graph.getEdgeEnd(edge);
                    storeSecondaryRoute(id, edge.target(), route);
                }
                edges.next();
            }
        }
    }

    // ---- route splitting ----

    /**
     * Installs the data map hooks, then splits every edge with an id
     * whose ends lie in different groups. Returns whether any edge
     * was marked for splitting.
     */
    boolean routePendingEdges() {
        // With no id map at all, nothing is hooked and nothing is split.
        DataMap sourceMap = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        DataMap targetMap = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        if (sourceMap == null && targetMap == null) {
            return false;
        }

        // Port maps are wrapped first, then both id maps; the returned mappers are filled by
        // splitRoute with ids for the new pieces.
        installLayoutHooks();

        Mapper hookedSources = installSourceHook();
        Mapper hookedTargets = installTargetHook();

        // refresh after hook installation
        sourceMap = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        targetMap = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);

        boolean needsRouting = false;
        EdgeCursor edges = graph.edges();
        while (edges.ok()) {
            Edge2 edge = edges.edge();
            needsRouting = needsReroute(edge, sourceMap, targetMap);
            if (needsRouting) {
                pendingEdges.add(edge);
            }
            edges.next();
        }
        // Splitting happens in a second pass over pendingEdges, so edges created by splitRoute are
        // never tested or split again.
        edges = pendingEdges.edges();

        while (edges.ok()) {
            Edge2 edge = edges.edge();
            splitRoute(edge, hookedSources, hookedTargets,
                    targetMap.get(edge));
            edges.next();
        }

        return !pendingEdges.isEmpty();
    }

    /**
     * An edge needs splitting when it has an id on either end and its ends have different parents,
     * unless one end is the other's parent. An edge from a node to its own group is left whole.
     */
    private boolean needsReroute(Edge2 edge,
                                 DataMap sourceMap, DataMap targetMap) {
        NodeHandle src = edge.source();
        NodeHandle tgt = edge.target();
        NodeHandle srcGroup = owner.getParent(src);
        NodeHandle tgtGroup = owner.getParent(tgt);
        return (sourceMap.get(edge) != null
                || targetMap.get(edge) != null)
                && srcGroup != tgtGroup
                && srcGroup != tgt
                && tgtGroup != src;
    }

    /**
     * Replaces the edge by a chain of edges through the group nodes
     * between its two ends.
     */
    private void splitRoute(Edge2 edge,
                            Mapper sourceLinks, Mapper targetLinks,
                            Object targetIds) {
        // The chain runs up from the source's parent to just below the common ancestor, then down
        // to the target's parent. For source s in group A and target t in group B, both under R,
        // path becomes [A, B].
        NodeHandle src = edge.source();
        NodeHandle tgt = edge.target();
        NodeHandle sharedAncestor = owner.getCommonAncestor(src, tgt);

        Point2 endPoint = graph.getEdgeEnd(edge);
        NodeSet newEdges = new NodeSet();
        PointList path = new PointList();
        PointList pathReversed = new PointList();

        // The target-side walk uses addFirst so that after addAll its groups run downward toward
        // the target.
        NodeHandle walkNode = owner.getParent(tgt);
        while (walkNode != sharedAncestor) {
            pathReversed.addFirst(walkNode);
            walkNode = owner.getParent(walkNode);
        }
        walkNode = owner.getParent(src);
        while (walkNode != sharedAncestor) {
            path.addLast(walkNode);
            walkNode = owner.getParent(walkNode);
        }
        path.addAll(pathReversed);

        // An empty path means both ends share a parent, and the edge is left unsplit.
        if (path.size() > 0) {
            NodeHandle prev = src;

            NodeCursor ancestorCursor = path.firstCell();
            while (ancestorCursor != null) {
                NodeHandle ancestor =
                        (NodeHandle) ancestorCursor.value();
                // The first step reuses the original edge, rerouted from the source to the first
                // group. Later steps create new edges; in the example these are A to B and then B
                // to t.
                if (prev != src) {
                    Edge2 newEdge =
                            graph.createEdge(prev, ancestor);
                    newEdges.add(newEdge);
                    sourceLinks.set(newEdge, edge);
                    targetLinks.set(newEdge, edge);
                } else {
                    // The original edge keeps its object identity as the first piece, and
                    // targetLinks maps it to itself.
                    graph.setEdgeStartAndEnd(edge, src, ancestor);
                    targetLinks.set(edge, edge);
                }
                prev = ancestor;
                ancestorCursor = ancestorCursor.next();
            }

            // The last piece takes the edge's original end point and, in the caller's targetLinks,
            // the original target id, so FallbackMap reports that id for it.
            if (prev != tgt) {
                Edge2 newEdge = graph.createEdge(prev, tgt);
                newEdges.add(newEdge);
                sourceLinks.set(newEdge, edge);
                targetLinks.set(newEdge, targetIds);
                graph.setEdgeEnd(newEdge, endPoint);
            } else {
                Edge2 lastEdge = newEdges.lastEdge();
                targetLinks.set(lastEdge, targetIds);
                graph.setEdgeEnd(lastEdge, endPoint);
            }

            // The fields this.sourceLinks and this.targetLinks map every piece, including the
            // original edge, to the original edge and to the last piece. newEdges never holds the
            // original edge.
            Edge2 lastEdge = newEdges.lastEdge();
            EdgeCursor newEdgeCursor = newEdges.edges();
            while (newEdgeCursor.ok()) {
                Edge2 newEdge = newEdgeCursor.edge();
                this.sourceLinks.set(newEdge, edge);
                this.targetLinks.set(newEdge, lastEdge);
                newEdgeCursor.next();
            }
            this.sourceLinks.set(edge, edge);
            this.targetLinks.set(edge, lastEdge);

            edgeRoutes.set(edge, newEdges);
        }
    }

    // ---- id map hooks ----

    private Mapper installSourceHook() {
        Mapper extraSourceIds = MapFactory.createMapper();
        savedSourceMap = graph.getDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        graph.addDataMap(EdgeIdKeys.SOURCE_ID_KEY,
                new SourceIdFallbackMap(this, extraSourceIds));
        return extraSourceIds;
    }

    private Mapper installTargetHook() {
        Mapper extraTargetIds = MapFactory.createMapper();
        savedTargetMap = graph.getDataMap(EdgeIdKeys.TARGET_ID_KEY);
        graph.addDataMap(EdgeIdKeys.TARGET_ID_KEY, new FallbackMap(this, extraTargetIds));
        return extraTargetIds;
    }

    // ---- port data map hooks ----

    /**
     * Replaces the existing port related data maps with wrappers;
     * the originals are kept for restoring.
     */
    private void installLayoutHooks() {
        hooksInstalled = true;

        savedSpacingMap = graph.getDataMap(PortConstraintKeys.SPACING_KEY);
        if (savedSpacingMap != null) {
            graph.addDataMap(PortConstraintKeys.SPACING_KEY,
                    new ChainedLookupMap(this));
        }

        savedPortMap = graph.getDataMap(Port.DATA_KEY);
        if (savedPortMap != null) {
            graph.addDataMap(Port.DATA_KEY, new SecondaryLookup(this));
        }

        savedBendMap = graph.getDataMap(PortConstraintKeys.BEND_KEY);
        if (savedBendMap != null) {
            graph.addDataMap(PortConstraintKeys.BEND_KEY, new PrimaryLookup(this));
        }
    }

    // ---- apply routes back to graph ----

    /**
     * Copies the points of the split pieces back to their original
     * edges and removes the pieces.
     */
    void applyRoutes() {
        // For each split edge, the bends of its pieces are appended in chain order after the
        // original edge's own bends.
        EdgeCursor edges = pendingEdges.edges();
        while (edges.ok()) {
            Edge2 edge = edges.edge();
            NodeSet segs = (NodeSet) edgeRoutes.get(edge);
            EdgePath path = graph.getEdgePath(edge);
            Point2 endPoint = null;
            NodeHandle lastSeg = null;
            EdgeCursor segCursor = segs.edges();
            while (segCursor.ok()) {
                Edge2 seg = segCursor.edge();
                EdgePath segPath = graph.getEdgePath(seg);
                for (int i = 0; i < segPath.bendCount(); i++) {
                    Point2 bp = segPath.getBend(i);
                    path.addBend(bp.getX(), bp.getY());
                }
                // Only the last piece's target offset and target node survive the loop; they
                // become the end of the merged edge.
                endPoint = segPath.getTargetOffset();
                lastSeg = seg.target();
                // The original edge is never in segs, so every piece is removed and only the
                // original edge remains.
                if (edge != seg) {
                    graph.removeEdge(seg);
                }
                segCursor.next();
            }
            // Reconnects the original edge to the last piece's target. In the example that is t
            // again, because the first piece had been rerouted to end at A.
            graph.setEdgeStartAndEnd(edge,
                    edge.source(), lastSeg);
            path.setTargetOffset(endPoint);
            edges.next();
        }
    }

    // ---- cleanup hooks ----

    /**
     * Restores all data maps that were overridden and
     * clears internal state.
     */
    void restoreHooks() {
        // After this the route maps and mappers are null, so the recording, routing and apply
        // methods cannot run again on this instance.
        primaryRoutes = null;
        secondaryRoutes = null;
        routableEdges = null;
        pendingEdges = null;
        edgeRoutes = null;
        sourceLinks = null;
        targetLinks = null;

        // Id keys whose saved map is null are removed, which takes the wrapper off.
        if (savedSourceMap != null) {
            graph.addDataMap(EdgeIdKeys.SOURCE_ID_KEY, savedSourceMap);
        } else {
            graph.removeDataMap(EdgeIdKeys.SOURCE_ID_KEY);
        }
        savedSourceMap = null;
        if (savedTargetMap != null) {
            graph.addDataMap(EdgeIdKeys.TARGET_ID_KEY, savedTargetMap);
        } else {
            graph.removeDataMap(EdgeIdKeys.TARGET_ID_KEY);
        }
        savedTargetMap = null;

        // The port-related keys follow the same rule, but only if installLayoutHooks ran.
        if (hooksInstalled) {
            if (savedSpacingMap != null) {
                graph.addDataMap(PortConstraintKeys.SPACING_KEY,
                        savedSpacingMap);
            } else {
                graph.removeDataMap(PortConstraintKeys.SPACING_KEY);
            }
            savedSpacingMap = null;

            if (savedPortMap != null) {
                graph.addDataMap(Port.DATA_KEY, savedPortMap);
            } else {
                graph.removeDataMap(Port.DATA_KEY);
            }
            savedPortMap = null;

            if (savedBendMap != null) {
                graph.addDataMap(PortConstraintKeys.BEND_KEY, savedBendMap);
            } else {
                graph.removeDataMap(PortConstraintKeys.BEND_KEY);
            }
            savedBendMap = null;

            hooksInstalled = false;
        }
    }

    /** Updates the owner reference. */
    void setOwner(GroupHierarchy alignment) {
        // Replaces the hierarchy used for parents, ancestors and group tests in later calls.
        this.owner = alignment;
    }

    // ---- package-private accessors for inner classes ----

    DataMap getSavedSourceMap() { return savedSourceMap; }
    /**
     * FallbackMap reads this when a piece has no id of its own. It is null before
     * installTargetHook and after restoreHooks, and then FallbackMap returns null.
     */
    DataMap getSavedTargetMap() { return savedTargetMap; }
    Mapper getSourceLinks() { return sourceLinks; }
    Mapper getTargetLinks() { return targetLinks; }
    DataMap getSavedSpacingMap() { return savedSpacingMap; }
    DataMap getSavedPortMap() { return savedPortMap; }
    DataMap getSavedBendMap() { return savedBendMap; }
}
