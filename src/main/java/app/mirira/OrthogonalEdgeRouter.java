/*
 * Assigns edge end points at nodes from port constraint data and, in active mode, reroutes edges
 * around a core layout run. doLayout orders each node's edges by where their paths meet the node
 * border, computes source and target ends through DebugFlags, and records them in a RoutingState.
 * It then gives all edges that share a bundle key at a node one common absolute end. When
 * inactive, the ends are written straight onto the edges. When active, paths are clipped against
 * node bounds, the core layouter runs with the state's edge data installed, and pending edges'
 * bends are spliced into their reference edges.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Geometry;
import app.geom.Listener;
import app.geom.PathShape;
import app.geom.Point2;
import app.geom.SegmentCursor;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.PointList;
import app.util.MapFactory;
import app.util.PathCollector;
import app.mirira.layout.DefaultLayouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Layout stage that assigns the ends of edges according to port constraints.
 * Side codes used below: 1 top, 2 bottom, 4 right, 8 left.
 */
public class OrthogonalEdgeRouter extends AbstractLayoutStage implements app.mirira.router.stage.RouterStage {

    // static fields
    private static final double SQRT_2 = Math.sqrt(2);
    /**
     * Tolerance for border tests: getEnlargedBounds grows node boxes by this much on every side,
     * and classifySide accepts a point within this distance of a border line as lying on it.
     */
    private static final double EPSILON = 1.e-3;
    private static final double MIN_SPACING = 50;

    // instance fields
    private Layouter coreLayouter;
    /**
     * Data key under which runCoreLayout temporarily installs the state's edge data for the core
     * layouter; the previous data under this key is restored afterwards.
     */
    private Object layoutKey;
    /**
     * Chooses the branch of doLayout: when true, ends are fixed, the core layouter runs and edges
     * are rerouted; when false, the computed ends are only written onto the edges.
     */
    private boolean active;

    /**
     * Passes null as the wrapped layouter, so the superclass receives null.
     */
    public OrthogonalEdgeRouter() {
        this(null);
    }

    /**
     * Creates an instance of this class that wraps the given layouter.
     */
    public OrthogonalEdgeRouter(final Layouter coreLayouter) {
        // The given layouter goes to the superclass; the core layouter used in active mode starts
        // as a fresh DefaultLayouter under its default key, and active mode starts off.
        super(coreLayouter);
        this.coreLayouter = new DefaultLayouter();
        this.layoutKey = DefaultLayouter.DEFAULT_KEY;
        this.active = false;
    }

    @Override
    public boolean canLayout(GraphModelBase graph) {
        // Delegates entirely to the superclass's isLayoutable check.
        return isLayoutable(graph);
    }

    @Override
    public void doLayout(final GraphModelBase graph) {
        // Because && binds tighter than ||, this skips routing when the graph has no nodes or when
        // all seven constraint data keys are absent; prepareLayout still runs in both cases.
        if (graph.nodeCount() == 0 || graph.getData(EdgeHints.DATA_KEY) == null
                && graph.getData(Port.DEFAULT) == null
                && graph.getData(Port.ALTERNATE) == null
                && graph.getData(PortConstraintKeys.SIDE) == null
                && graph.getData(PortConstraintKeys.POSITION) == null
                && graph.getData(PortConstraintKeys.BUNDLE) == null
                && graph.getData(PortConstraintKeys.BUNDLE_GROUP) == null) {
            prepareLayout(graph);
            return;
        }

        // The state is created only after the early return, so that path has nothing to release.
        final RoutingState state = new RoutingState(graph);

        prepareLayout(graph);

        final DataMap bundles = graph.getData(PortConstraintKeys.BUNDLE);
        final DataMap bundleGroups = graph.getData(PortConstraintKeys.BUNDLE_GROUP);

        // Maps each node to a ComponentMap of bundle key to edge set; it stays null when neither
        // bundle map exists, and applyBundles then does nothing.
        HashMap bundleGroupMap = null;
        if (bundles != null || bundleGroups != null) {
            bundleGroupMap = new HashMap();
        }

        for (NodeCursorHandle nodes = graph.nodes(); nodes.hasNext(); nodes.advance()) {
            final NodeHandle node = nodes.current();
            // Nodes whose size() is 0 get no end computation.
            if (node.size() == 0) {
                continue;
            }
            // retrieve port settings for node
            final DebugFlags specs = createGroupSpec(graph.getData(EdgeHints.DATA_KEY), node);

            // compute port assignments for edges at node
            for (EdgeCursor edges = collectSortedEdges(node, graph).edges(); edges.hasNext();
                    edges.advance()) {
                // Edges arrive in the order produced by collectSortedEdges, so ends are computed
                // in order around the node.
                final Edge2 edge = edges.edge();
                // For a self-loop the source is this node, so this is true and the loop's target
                // end is computed separately below.
                final boolean sourceEnd = edge.source() == node;
                // A null result leaves that end unset, and it is then not applied later.
                final Port port = computeEdgeEnd(edge, graph, specs, sourceEnd, state);
                if (port != null) {
                    if (sourceEnd) {
                        state.putSourceEnd(edge, port);
                    } else {
                        state.putTargetEnd(edge, port);
                    }
                }
                // Source ends are grouped by the BUNDLE map and target ends by the BUNDLE_GROUP
                // map; when the chosen map is null, recordEdgeGroup returns without recording.
                final DataMap keys = sourceEnd ? bundles : bundleGroups;
                recordEdgeGroup(node, edge, bundleGroupMap, keys);
                // for self-loops also compute the target end
                if (edge.isLoop()) {
                    final Port toPort = computeEdgeEnd(edge, graph, specs, false, state);
                    if (toPort != null) {
                        state.putTargetEnd(edge, toPort);
                    }
                }
            }
        }

        // Runs after every node is processed, so bundle merging sees the ends of all edges,
        // including those recorded at the opposite node.
        applyBundles(graph, state, bundleGroupMap);

        // Active path: order matters, since the core layout relies on the ends fixed just before
        // it and routing relies on the bends it produces.
        if (isActive()) {
            fixEdgeEndpoints(graph, state);

            // run the core layouter
            runCoreLayout(graph, state);

            // build final edge paths
            routeEdges(graph, state);

            // Final port layout pass over the rerouted graph, run before the state is released.
            new PortLayouter().doLayout(graph);

            RoutingState.release(state);
            return;
        }

        // apply the assigned ends to the edges
        for (EdgeCursor edges = graph.edges(); edges.hasNext(); edges.advance()) {
            // Inactive path: every edge in the graph is visited, and each end that was assigned a
            // port is written separately.
            final Edge2 edge = edges.edge();
            final Port from = state.getSourceEnd(edge);
            if (from != null) {
                // Writes the source end relative to the source node; the target end below is
                // written relative to the target node.
                applyEdgeEnd(edge, edge.source(), from, graph, true);
            }
            final Port to = state.getTargetEnd(edge);
            if (to != null) {
                applyEdgeEnd(edge, edge.target(), to, graph, false);
            }
        }

        RoutingState.release(state);
    }

    /**
     * Gives all edges of one bundle at one node the same absolute end, taken from a reference edge
     * chosen below.
     */
    private void applyBundles(
            final GraphModelBase graph,
            final RoutingState state,
            final HashMap bundleGroupMap) {
        // handle edges in the same bundle, i.e. whose end points should be 
        // merged: assign common end points to all edges
        if (bundleGroupMap != null && !bundleGroupMap.isEmpty()) {
            for (NodeCursorHandle nodes = graph.nodes(); nodes.hasNext(); nodes.advance()) {
                final NodeHandle node = nodes.current();
                final ComponentMap groups = (ComponentMap) bundleGroupMap.get(node);
                if (groups == null) {
                    continue;
                }
                for (Iterator jt = ComponentMap.getNodeMap(groups).keySet().iterator(); jt.hasNext();) {
                    final Object key = jt.next();
                    final NodeSet bundle = (NodeSet) ComponentMap.getNodeMap(groups).get(key);
                    // Bundles of one edge need no merging and keep their own end.
                    if (bundle.size() <= 1) {
                        continue;
                    }

                    // look for an end with an absolute position
                    Edge2 refEdge = bundle.firstEdge();
                    // Selection rule, traced: while param is null, every edge replaces it, even
                    // with a null end. After that, only an absolute end replaces it, and the loop
                    // stops at the first absolute end. The result is the first absolute end, else
                    // the first non-null end, else null with refEdge left at the bundle's last
                    // edge.
                    Port param = null;
                    for (EdgeCursor edges = bundle.edges(); edges.hasNext();
                            edges.advance()) {
                        final Edge2 edge = edges.edge();
                        final Port current = node == edge.source() ? state.getSourceEnd(
                                edge) : state.getTargetEnd(edge);
                        // use end spec with absolute position if present,
                        // otherwise keep any previous spec
                        if (param == null || current != null && current.isAbsolute()) {
                            refEdge = edge;
                            param = current;
                        }
                        // Stops at the first absolute end so later edges cannot override it.
                        if (param != null && param.isAbsolute()) {
                            break;
                        }
                    }

                    // No edge in the bundle has an end yet, so the end is built from the reference
                    // edge's current point, with the side taken from where its path crosses the
                    // node border, or from its far endpoint when it does not cross it.
                    if (param == null) {
                        // find current port point
                        final Point2 p = refEdge.source() == node ? graph.getEdgeStart(
                                refEdge) : graph.getEdgeEnd(refEdge);
                        // determine the side from the boundary intersection
                        Point2 intersection =
                                findNodeBoundaryPoint(refEdge, graph, refEdge.source() == node);
                        // The path never crosses the enlarged node border, so the far endpoint
                        // stands in for the direction used to classify the side.
                        if (intersection == null) {
                            intersection = refEdge.source() == node ? graph.getEdgeTargetPoint(refEdge) : graph.getEdgeSourcePoint(refEdge);
                        }
                        // classifySide falls back to code 4 (right) when the point lies on no
                        // border line.
                        final int side =
                                classifySide(graph.getNodeBounds(node), intersection);
                        param = Port.create(p.getX(), p.getY(), side);
                    } else if (!param.isAbsolute()) {
                        // find current port point
                        final Point2 p = refEdge.source() == node ? graph.getEdgeStart(refEdge) : graph.getEdgeEnd(
                                refEdge);
                        // A relative end becomes absolute at the reference edge's current point,
                        // keeping its side, so every edge in the bundle shares one point.
                        param = Port.create(p.getX(), p.getY(), param.getSide());
                    }

                    for (EdgeCursor edges = bundle.edges(); edges.hasNext();
                            edges.advance()) {
                        final Edge2 edge = edges.edge();

                        // The end is stored on whichever side of the edge touches this node; a
                        // self-loop counts as the source end here.
                        final NodeHandle other = edge.source();
                        if (other == node) {
                            state.putSourceEnd(edge, param);
                        } else {
                            state.putTargetEnd(edge, param);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the edge to the set for its key under this node. Callers pass bundles or bundleGroups,
     * and groups is created whenever either is non-null, so groups is non-null once keys passes
     * the null check. Containers are created on the first key seen at each node.
     */
    private void recordEdgeGroup(final NodeHandle node,
            final Edge2 edge,
            final HashMap groups,
            final DataMap keys) {
        if (keys == null) {
            return;
        }
        final Object key = keys.get(edge);
        if (key == null) {
            return;
        }
        if (!groups.containsKey(node)) {
            groups.put(node, new ComponentMap());
        }
        final Map map = ComponentMap.getNodeMap(
                (ComponentMap) groups.get(node));
        if (!map.containsKey(key)) {
            map.put(key, new NodeSet());
        }
        ((NodeSet) map.get(key)).add(edge);
    }

    /**
     * For each node with an anchor, clips the paths of rerouted, non-fixed incident edges against
     * the anchor node's box and records the crossing point as that end. Edges that cannot be
     * clipped are skipped and given ends by the state instead.
     */
    private static void fixEdgeEndpoints(final GraphModelBase graph, final RoutingState state) {
        final NodeList2 nodes =
                new NodeList2(graph.nodes());
        for (NodeCursorHandle nit = nodes.nodes(); nit.hasNext(); nit.advance()) {
            final NodeHandle node = nit.current();
            // Nodes without an anchor node are left as they are; the anchor's box, not the node's
            // own box, is used for clipping.
            final NodeHandle source = RoutingState.resolveAnchor(state, node, graph);
            if (source == null) {
                continue;
            }
            final NodeSize bounds = graph.getNodeBox(source);

            final NodeSet incident = new NodeSet(node.edges());
            for (EdgeCursor edges = incident.edges(); edges.hasNext(); edges.advance()) {
                final Edge2 edge = edges.edge();

                // skip loops and edges between overlapping nodes
                if (edge.isLoop() || Listener.intersects(
                        graph.getNodeBounds(edge.source()),
                        graph.getNodeBounds(edge.target()))) {
                    // Loops and edges whose end nodes' bounds intersect are marked skipped and get
                    // no clipped end.
                    state.skipEdge(edge);
                    continue;
                }

                final EdgePath path = graph.getEdgePath(edge);

                // Source-end case; it always ends with continue, so the target-end code below runs
                // only when this node is the edge's target.
                if (node.equals(edge.source()) && state.isRerouteSource(edge) && !state
                        .isFixed(edge)) {
                    // intersect the path with the bounds at the source end
                    final PathShape result = PathIntersector.intersect(
                            path,
                            bounds,
                            graph.getNodeBox(edge.target()));
                    // The first intersection point lies nearest the source box; an empty
                    // intersection result means the path cannot be clipped.
                    final Point2 source1 = result.size() > 0 ? result.firstPoint() : null;
                    if (source1 == null) {
                        state.skipEdge(edge);
                        // Falls back to ends assigned by the state for edges that could not be
                        // clipped.
                        state.assignEnds(edge, graph);
                        continue;
                    }
                    // The clipped point is turned into a node-local point before being stored as
                    // the end.
                    RoutingState.applyEnd(state, edge, node, bounds, RoutingState.localPoint(state, graph,
                            source1), graph);
                    continue;
                }

                // Only an end at this node that is marked for rerouting and not fixed is clipped.
                if (!edge.target().equals(node) || !state.isRerouteTarget(edge) || state
                        .isFixed(edge)) {
                    continue;
                }

                // the same for the target end
                final PathShape result = PathIntersector.intersect(
                        path,
                        graph.getNodeBox(edge.source()),
                        bounds);
                // The last intersection point lies nearest the target box, mirroring firstPoint at
                // the source end.
                final Point2 target = result.size() > 0 ? result.lastPoint() : null;
                if (target == null) {
                    state.skipEdge(edge);
                    state.assignEnds(edge, graph);
                    continue;
                }
                RoutingState.applyEnd(state, edge, node, bounds, RoutingState.localPoint(state, graph, target), graph);
            }
        }
    }

    /**
     * Runs the core layouter with the state's edge data installed under the layout key, then
     * restores the previous data. Unfixed edges' paths are collected before the run and finished
     * after it.
     */
    private void runCoreLayout(final GraphModelBase graph, final RoutingState state) {
        // get core layout
        final Layouter core = getCoreLayouter();
        // Without a core layouter nothing runs and the graph's data stays untouched.
        if (core == null) {
            return;
        }

        // collect the paths of the edges that are not fixed
        final PathCollector collector = new PathCollector(graph);
        for (EdgeCursor edges = graph.edges(); edges.hasNext(); edges.advance()) {
            final Edge2 edge = edges.edge();

            // Fixed edges are left out of the collector.
            if (!state.isFixed(edge)) {
                collector.collect(edge);
            }
        }

        // set edge data slot for core layouter
        DataMap coreData = null;
        final Object layoutKey = getLayoutKey();
        // Keeps the previous data under the key so it can be put back after the core run.
        if (layoutKey != null) {
            coreData = graph.getData(layoutKey);
            graph.setData(layoutKey, state.getEdgeData());
        }

        // start core layout
        core.doLayout(graph);

        // restore old edge data
        if (coreData != null) {
            // Restores the data that was under the key before the core run.
            graph.setData(layoutKey, coreData);
        } else {
            // No earlier data existed under the key, so it is removed rather than left pointing at
            // the state's edge data.
            graph.removeData(layoutKey);
        }

        // Called only after the core layout, so the collector works on the paths the core layouter
        // produced.
        collector.finish();
    }

    /**
     * Moves each pending edge's bends onto its reference edge, joined at the pending edge's end by
     * placeSegment. Pending edges then lose their bends, and every node in the state's node set
     * has its route cleared.
     */
    private static void routeEdges(final GraphModelBase graph, final RoutingState state) {
        // walk all pending edges
        for (EdgeCursor edges = state.pendingEdges().edges(); edges.hasNext();
                edges.advance()) {
            final Edge2 edge = edges.edge();
            final RouteInfo route = state.getRouteInfo(edge);
            // Whether the pending edge runs against the reference edge; this picks which end of
            // the reference edge receives the pending bends.
            final boolean reverse = RouteInfo.isReversed(route);
            final Edge2 reference = RouteInfo.routeEdge(route);

            // 'from' contains the bends of the reference edge,
            // 'to' contains the bends of the pending edge
            final PointList from = graph.getEdgeBendPoints(reference);
            final PointList to = graph.getEdgeBendPoints(edge);

            // Side code of the end where the two bend sequences are joined, passed to
            // placeSegment.
            final int spec = RoutingState.resolveSide(state, graph, edge, reverse);

            final Point2 startPt = (Point2) RoutingState.sourceAnchors(state).get(edge);
            final Point2 endPt = (Point2) RoutingState.targetAnchors(state).get(edge);
            // Stored anchor points from the state take precedence; otherwise the graph's current
            // source and target points are used.
            final Point2 start = startPt != null ? startPt : graph.getEdgeSourcePoint(
                    edge);
            final Point2 end = endPt != null ? endPt : graph.getEdgeTargetPoint(
                    edge);

            // Reversed case: the join happens at the reference edge's source, so its bends inside
            // the source node are dropped first.
            if (reverse) {
                // drop the bends inside the source node
                from.removeAll(
                        collectCandidates(graph, reference, reference.source(), state));
                // With swap true, placeSegment works on both lists reversed and restores their
                // order before returning.
                placeSegment(start, from, to, graph.getEdgeTargetPoint(reference), spec, true);

                // reverse the end segment and prepend it
                to.reverse();
                // to was just reversed, and inserting each element at index 0 reverses it again.
                // For example, [a, b, c] becomes [c, b, a], and the inserts place a, b, c in front
                // of the existing bends, so to lands in its original order.
                for (Iterator jt = Arrays.asList(to.toArray()).iterator(); jt.hasNext();) {
                    from.add(0, (Point2) jt.next());
                }
                // The merged sequence replaces the reference edge's bends, and its source point is
                // moved to the pending edge's end point.
                graph.setEdgeBendsFromSeq(reference, from);
                graph.setEdgeSourcePoint(reference, end);
            } else {
                // drop the bends inside the target node
                from.removeAll(
                        collectCandidates(graph, reference, reference.target(), state));
                // Forward case: the join happens at the reference edge's target, after dropping
                // its bends inside the target node.
                placeSegment(end, from, to, graph.getEdgeSourcePoint(reference), spec, false);

                // append the end segment
                from.addAll(to);
                // The pending bends are appended in order, and the reference edge's end is set to
                // the pending edge's start point.
                graph.setEdgeBendsFromSeq(reference, from);
                graph.setEdgeEnd(reference, start);
            }
            // The pending edge keeps no bends, since they now belong to the reference edge.
            graph.getEdgePath(edge).clearBends();
        }

        for (NodeCursorHandle nodes = state.getNodeSet().nodes(); nodes.hasNext();
                nodes.advance()) {
            final NodeHandle node = nodes.current();
            // Every node in the state's node set has its stored route cleared once all pending
            // edges are merged.
            graph.clearNodeRoute(node);
        }
    }

    /**
     * Current start point for a source end, otherwise the current end point of the edge.
     */
    private static Point2 getPortPoint(final Edge2 edge,
            final GraphModelBase graph,
            final boolean sourceEnd) {
        return sourceEnd ? graph.getEdgeStart(edge) : graph.getEdgeEnd(
                edge);
    }

    /**
     * Joins the bends of {@code to} into {@code from} at the end point
     * {@code target}; {@code spec} is the side code of that end.
     */
    private static void placeSegment(final Point2 target,
            final PointList from,
            final PointList to,
            final Point2 targetPoint,
            final int spec,
            final boolean swap) {
        // With no bends to join, only the end point is added: at the front when swapped, otherwise
        // at the back.
        if (to.isEmpty()) {
            if (swap) {
                from.add(0, target);
            } else {
                from.add(target);
            }
            return;
        }

        // Swapping reverses both lists so the join can be handled at the tail of to; both are
        // reversed back at the end.
        if (swap) {
            from.reverse();
            to.reverse();
        }
        // Trims to's bends that run past the target on this side, keeping their projection onto
        // the target line.
        removeRedundantBends(target, to, spec);
        // lastBend is the bend of to nearest the join; firstBend is from's first bend, or the
        // target itself when from is empty.
        final Point2 lastBend = (Point2) to.last();
        final Point2 firstBend = from.isEmpty() ? target : (Point2) from.first();

        // Only a last bend lying past the target on this side needs new crossing bends; otherwise
        // the target is simply appended.
        if (isBeyond(lastBend, target, spec)) {
            // When target, lastBend and firstBend already share the same x (sides 1, 2) or y
            // (sides 4, 8), no bend is added at all.
            if (!isAligned(target, lastBend, firstBend, spec)) {

                // place new bends
                final ArrayList removeList = new ArrayList();
                final ArrayList temp = new ArrayList();

                // With no bends in from, lastBend is replaced by the point where the line from
                // firstBend to targetPoint meets the horizontal or vertical line through lastBend.
                if (from.isEmpty()) {
                    to.remove(lastBend);
                    final Point2 entry = computeCrossing(
                            lastBend, firstBend, targetPoint, spec);
                    temp.add(entry);

                } else {
                    // start is fixed by from's first bend: that bend if it lies before lastBend on
                    // this side, else targetPoint; it never changes afterwards.
                    Point2 start = null;
                    for (Iterator it = Arrays.asList(from.toArray()).iterator(); it.hasNext();) {
                        final Point2 current = (Point2) it.next();
                        // the first bend decides the start of the crossing segments
                        if (start == null) {
                            start = isBefore(current, lastBend, spec) ? current : targetPoint;
                            continue;
                        }

                        // Each later bend before lastBend adds start to the removal list; repeats
                        // of the same point may be added.
                        if (isBefore(current, lastBend, spec)) {
                            removeList.add(start);
                            continue;
                        }

                        // A bend past lastBend means the line from start to it crosses lastBend's
                        // line, and a crossing bend is recorded there.
                        if (isAfter(current, lastBend, spec)) {
                            to.remove(lastBend);
                            // we cross, insert new bend point
                            final Point2 entry = computeCrossing(
                                    lastBend, start, current, spec);
                            temp.add(entry);
                        }
                    }
                }
                // now insert the new bends
                for (Iterator it = temp.iterator(); it.hasNext();) {
                    // Crossing bends are appended first and the marked bends removed afterwards,
                    // so the removal does not disturb the appended points.
                    from.add((Point2) it.next());
                }
                for (Iterator it = removeList.iterator(); it.hasNext();) {
                    from.remove((Point2) it.next());
                }
            }
        } else {
            // The last bend does not lie past the target, so the target closes from directly.
            from.add(target);
        }
        // Undoes the earlier reversal so both lists return to their caller's orientation.
        if (swap) {
            from.reverse();
            to.reverse();
        }
    }

    /**
     * Returns true if target lies beyond this_ as seen from the given side.
     */
    private static boolean isBeyond(final Point2 this_,
            final Point2 target,
            final int spec) {
        // Side 1, lastBend (5, 20) and target (5, 10): 10 < 20 is true. Side codes other than 1,
        // 2, 4 or 8 always give false.
        return spec == 1 && target.getY() < this_.getY() || spec == 2
                && target.getY() > this_.getY() || spec == 4
                && target.getX() > this_.getX() || spec == 8
                && target.getX() < this_.getX();
    }

    /**
     * Returns true if target, this_ and anotherBend are aligned
     * along the given side.
     */
    private static boolean isAligned(final Point2 target,
            final Point2 this_,
            final Point2 anotherBend,
            final int spec) {
        // Compares exact double coordinates, so points off by rounding are not treated as aligned.
        return (spec == 1 || spec == 2) && this_.getX() == anotherBend.getX()
                && anotherBend.getX() == target.getX() || (spec == 4
                || spec == 8) && this_.getY() == anotherBend.getY() && anotherBend.getY() == target.getY();

    }

    /**
     * Returns true if this_ is located before target.
     */
    private static boolean isBefore(final Point2 this_,
            final Point2 target,
            final int spec) {
        // Side 2 counts larger y as before: with this_ (0, 30) and target (0, 10), the result is
        // true. Equal coordinates give false here and in isAfter.
        return spec == 1 && this_.getY() < target.getY() || spec == 2
                && this_.getY() > target.getY() || spec == 4
                && this_.getX() < target.getX() || spec == 8
                && this_.getX() > target.getX();
    }

    /**
     * Returns true if this_ is located behind target.
     */
    private static boolean isAfter(final Point2 this_,
            final Point2 target,
            final int spec) {
        // The strict opposite ordering of isBefore for each side; a point level with target is
        // neither before nor after.
        return spec == 1 && this_.getY() > target.getY() || spec == 2
                && this_.getY() < target.getY() || spec == 4
                && this_.getX() > target.getX() || spec == 8
                && this_.getX() < target.getX();
    }

    /**
     * Computes the crossing of the line through this_ and seg with the
     * horizontal or vertical line through target.
     */
    private static Point2 computeCrossing(final Point2 target,
            final Point2 this_,
            final Point2 seg,
            final int spec) {
        // Sides 4 and 8 intersect with the vertical line x = target.x; sides 1 and 2 intersect
        // with the horizontal line y = target.y.
        if (spec != 1 && spec != 2) {
            // vertical line through target
            if (seg.getY() != this_.getY()) {

                // Side 4, target (10, 0), this_ (0, 0), seg (20, 10): m = 10 / 20 = 0.5, crossY =
                // 0 + 0.5·10 − 0.5·0 = 5, giving (10, 5).
                final double m = (seg.getY() - this_.getY()) / (seg.getX()
                        - this_.getX());

                final double crossY = this_.y
                        + m * target.x - m * this_.x;

                return new Point2(target.x, crossY);
            }
            // A horizontal line through this_ and seg meets the vertical line at seg's y.
            return new Point2(target.x, seg.getY());
        }
        // horizontal line through target
        if (seg.getX() != this_.getX()) {

            // Side 1, target (0, 10), this_ (0, 0), seg (20, 40): m = 2, crossX = (10 − 0 + 0) / 2
            // = 5, giving (5, 10) on the line y = 2x.
            final double m = (seg.getY() - this_.getY()) / (seg.getX()
                    - this_.getX());

            final double crossX = (target.y
                    - this_.y + m * this_.x) / m;

            return new Point2(crossX, target.y);
        }
        // A vertical line through this_ and seg meets the horizontal line at seg's x.
        return new Point2(seg.getX(), target.y);
    }

    /**
     * Replaces the bends after the first bend past the target by the projection
     * of that bend onto the side of the target.
     */
    private static void removeRedundantBends(final Point2 target,
            final PointList cramp,
            final int spec) {
        // Collects every bend after the first bend lying past the target; those bends are removed
        // afterwards.
        final PointList tmp = new PointList();

        boolean found = false;
        Point2 newPoint = null;
        for (NodeCursor it = cramp.head(); it != null; it = it.next()) {
            final Point2 current = (Point2) it.getValue();
            if (found) {
                tmp.add(current);
                continue;
            }
            // For side 1 a point below the target counts as past it; for side 2, a point above.
            // The projection keeps the point's y and takes the target's x.
            if (spec == 1 && current.getY() > target.getY() || spec
                    == 2 && current.getY() < target.getY()) {
                found = true;
                newPoint = new Point2(target.x, current.y);
                continue;
            }
            if (spec == 8 && current.getX() > target.getX()
                    || spec == 4 && current.getX() < target.getX()) {
                found = true;
                // For sides 4 and 8, the projection keeps the point's x and takes the target's y.
                newPoint = new Point2(current.x, target.y);
            }
        }

        // If no bend lies past the target, the list is left unchanged.
        if (!found) {
            return;
        }
        // The matching bend and those before it stay, and its projection is put in front. Side 1,
        // target (0, 0), bends [(5, −10), (5, 10), (8, 20)]: (5, 10) matches, (8, 20) is removed,
        // and the result is [(0, 10), (5, −10), (5, 10)].
        for (Iterator it = Arrays.asList(tmp.toArray()).iterator(); it.hasNext();) {
            cramp.remove((Point2) it.next());
        }
        // add new end
        cramp.add(0, newPoint);
    }

    /**
     * Returns the bends of the edge that lie inside the bounds of the node the state maps
     * sourceEnd to, whichever end that is; routeEdges removes them before merging.
     */
    private static List collectCandidates(final GraphModelBase graph,
            final Edge2 collect,
            final NodeHandle sourceEnd,
            final RoutingState state) {
        final ArrayList excess = new ArrayList();
        // collect the bends that lie inside the bounds of the node
        final Listener nd = graph.getNodeBounds(state.getNode(sourceEnd));
        for (Iterator it = Arrays.asList(graph.getEdgeBendPoints(collect).toArray()).iterator(); it.hasNext();) {
            final Point2 point = (Point2) it.next();
            if (!nd.intersects(point)) {
                continue;
            }
            excess.add(point);
        }
        return excess;
    }

    /**
     * Half the distance between the two nodes' bounds divided by √2; a distance of 20 gives 10 /
     * 1.414 ≈ 7.07.
     */
    private static double nodeDistance(final GraphModelBase graph,
            final NodeHandle node1,
            final NodeHandle node2) {
        final double d = Geometry.distance(
                graph.getNodeBounds(node1),
                graph.getNodeBounds(node2));
        return 0.5 * d / SQRT_2;
    }

    /**
     * Turns port info into a Port. A strong constraint is pinned at a point: the state's stored
     * anchor if present, else the edge's current end point, keeping the info's side. Other info is
     * wrapped by Port.of, and null info gives null.
     */
    private static Port createPort(final PortInfo current,
            final GraphModelBase graph,
            final Edge2 edge,
            final boolean from,
            final RoutingState state) {
        if (current == null) {
            return null;
        }
        if (current.isStrong()) {
            Point2 point = null;
            // Note: We check our state data first for calculated 
            // bend point position, then we fall back on graph data.
            final Mapper map = from ? RoutingState.sourceAnchors(state) : RoutingState.targetAnchors(state);
            if (map.get(edge) != null) {
                point = (Point2) map.get(edge);
            } else {
                point = from ? graph.getEdgeStart(edge) : graph.getEdgeEnd(edge);
            }
            return Port.create(point.getX(), point.getY(), current.getSide());
        }
        return Port.of(current);
    }

    /**
     * Sorts the node's edges around it by the point where each path meets the node border, or by
     * the far endpoint when the path never meets it; PortOrderComparator compares these points
     * against the node bounds.
     */
    private NodeSet collectSortedEdges(final NodeHandle node,
            final GraphModelBase graph) {
        // the point of each edge that determines its order around the node
        final Mapper points = MapFactory.createMapper();
        for (EdgeCursor edges = node.edges(); edges.hasNext(); edges.advance()) {
            final Edge2 edge = edges.edge();
            Point2 point = findNodeBoundaryPoint(edge, graph, edge.source() == node);
            if (point == null) {
                point = edge.source() == node ? graph.getEdgeTargetPoint(edge) : graph.getEdgeSourcePoint(edge);
            }
            points.set(edge, point);
        }
        final NodeSet sorted = new NodeSet(node.edges());
        // The sort runs on a new set built from the node's edges, which is the order returned to
        // doLayout.
        sorted.sort(new PortOrderComparator(graph.getNodeBounds(node), points));
        return sorted;
    }

    /**
     * Returns the first point where the edge path crosses the border of the
     * node at the given end, or null if there is none.
     */
    private static Point2 findNodeBoundaryPoint(final Edge2 edge,
            final GraphModelBase graph,
            final boolean sourceEnd) {
        // For the target end the path is reversed, so segments are walked outward from the target
        // node and the first hit is the one nearest it.
        final PathShape path = sourceEnd ? graph.getEdgePathShape(edge)
                : graph.getEdgePathShape(edge).createReverse();
        // Enlarged bounds make points lying exactly on the border count as inside the box.
        final Listener box = getEnlargedBounds(graph, sourceEnd ? edge.source() : edge.target());
        final Point2 topLeft = new Point2(box.getX(), box.getY());
        final Point2 topRight = new Point2(box.getX() + box.getWidth(), box.getY());
        final Point2 bottomRight = new Point2(box.getX() + box.getWidth(), box.getY() + box.getHeight());
        final Point2 bottomLeft = new Point2(box.getX(), box.getY() + box.getHeight());
        for (SegmentCursor segments = path.segments(); segments.hasNext(); segments.advance()) {
            final Geometry segment = segments.current();
            // Only segments touching the box are tested; the sides are tried in the order top,
            // right, bottom, left, and the first hit is returned.
            if (segment.intersects(box)) {
                final Point2 top = intersectSide(segment, new Geometry(topLeft, topRight));
                if (top != null) {
                    return top;
                }
                final Point2 right = intersectSide(segment, new Geometry(topRight, bottomRight));
                if (right != null) {
                    return right;
                }
                final Point2 bottom = intersectSide(segment, new Geometry(bottomRight, bottomLeft));
                if (bottom != null) {
                    return bottom;
                }
                final Point2 left = intersectSide(segment, new Geometry(bottomLeft, topLeft));
                if (left != null) {
                    return left;
                }
            }
        }
        return null;
    }

    /**
     * Prefers an endpoint of the segment lying on the side, first its start and then its end,
     * before computing a true intersection, so segments ending on the border return that exact
     * point.
     */
    private static Point2 intersectSide(final Geometry segment,
            final Geometry side) {
        final Point2 first = segment.getStart();
        if (side.contains(first)) {
            return first;
        }
        final Point2 second = segment.getEnd();
        if (side.contains(second)) {
            return second;
        }
        return segment.intersect(side);
    }

    /**
     * Grows the node box by EPSILON on every side: a box at (10, 20) sized 30×40 becomes (9.999,
     * 19.999) sized 30.002×40.002.
     */
    private static Listener getEnlargedBounds(final GraphModelBase graph,
            final NodeHandle node) {
        final NodeSize box = graph.getNodeBox(node);
        return new Listener(box.getX() - EPSILON, box.getY() - EPSILON,
                box.getWidth() + 2 * EPSILON, box.getHeight() + 2 * EPSILON);
    }

    /**
     * Tests top, then bottom, then left; with bounds y 0, height 40 and x 0, the point (15, 40)
     * gives 2 (bottom), (0, 15) gives 8 (left), and any other point gives 4.
     */
    private static int classifySide(final Listener bounds,
            final Point2 point) {
        if (Math.abs(bounds.getY() - point.getY()) < EPSILON) {
            return 1;
        }
        if (Math.abs(bounds.getY() + bounds.getHeight() - point.getY()) < EPSILON) {
            return 2;
        }
        if (Math.abs(bounds.getX() - point.getX()) < EPSILON) {
            return 8;
        }
        return 4;
    }

    private static Port computeEdgeEnd(final Edge2 edge,
            final GraphModelBase graph,
            final DebugFlags specs,
            final boolean sourceEnd,
            final RoutingState state) {
        // All end computation is delegated to DebugFlags with the node's spec, the end flag, the
        // graph and the shared state.
        return DebugFlags.computeEnd(specs, edge, sourceEnd, graph, state);
    }

    /**
     * Writes a port onto one edge end. An absolute port sets the point directly; a side port keeps
     * the current point's free coordinate and moves the other to half the node size, as an offset
     * from the node centre. A null port leaves the edge unchanged.
     */
    private static void applyEdgeEnd(final Edge2 edge,
            final NodeHandle node,
            final Port port,
            final GraphModelBase graph,
            final boolean sourceEnd) {
        if (port == null) {
            return;
        }
        final Dimension2 size = graph.getNodeSize(node);
        Point2 point = getPortPoint(edge, graph, sourceEnd);
        if (port.isAbsolute()) {
            point = new Point2(port.getX(), port.getY());
        } else if (port.isAtSide(1)) {
            // Top side on a 60×40 node: y becomes −20 while x keeps its current value.
            point = new Point2(point.getX(), -size.getHeight() * 0.5);
        } else if (port.isAtSide(2)) {
            point = new Point2(point.getX(), size.getHeight() * 0.5);
        } else if (port.isAtSide(8)) {
            point = new Point2(-size.getWidth() * 0.5, point.getY());
        } else if (port.isAtSide(4)) {
            point = new Point2(size.getWidth() * 0.5, point.getY());
        }
        if (sourceEnd) {
            graph.setEdgeStart(edge, point);
        } else {
            graph.setEdgeEnd(edge, point);
        }
    }

    /**
     * The layouter run by runCoreLayout; when null, the core run is skipped.
     */
    public Layouter getCoreLayouter() {
        return this.coreLayouter;
    }

    public void setCoreLayouter(final Layouter layouter) {
        this.coreLayouter = layouter;
    }

    /**
     * Key read by runCoreLayout when installing and restoring edge data.
     */
    private Object getLayoutKey() {
        return this.layoutKey;
    }

    private void setLayoutKey(final Object layoutKey) {
        this.layoutKey = layoutKey;
    }

    /**
     * Read once per doLayout call to choose between rerouting and directly applying the ends.
     */
    public boolean isActive() {
        return this.active;
    }

    public void setActive(final boolean active) {
        this.active = active;

    }

    /**
     * Builds the node's DebugFlags from its EdgeHints value, or a default instance when the hint
     * map or the node's entry is absent.
     */
    private static DebugFlags createGroupSpec(final DataMap hints,
            final NodeHandle node) {
        if (hints != null) {
            final EdgeHints specs = (EdgeHints) hints.get(node);
            if (specs != null) {
                return new DebugFlags(specs.getValue());
            }
        }
        return new DebugFlags();
    }
}
