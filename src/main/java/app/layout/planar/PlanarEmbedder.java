/*
 * Runs a time-budgeted planar embedding pass over the graph held by a ChainLinker context and
 * records an order and first incoming or outgoing slots for its edges. execute collapses nodes and
 * returns early on an empty or trivial graph. Otherwise it peels chains of degree-one nodes,
 * breaks cycles, and splits the selected edges into two pending sets. One set is routed here; the
 * other goes to a TimeLimiter along with the time left. The setters must run before execute, which
 * needs a context and an EdgeOrderAssigner, and cleanup afterwards removes the edges left in
 * pendingEdges.
 */
package app.layout.planar;

import app.routing.search.GraphUtils;
import app.routing.search.Watchdog;
import app.util.MapFactory;
import app.util.PathCollector;
import app.util.Stopwatch;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.mirira.chain.ChainLinker;
import app.layout.core.NodeCollapser;
import app.layout.core.TimeLimiter;
import app.layout.stage.LayoutStage2;

public class PlanarEmbedder implements PlanarStep, LayoutStage2, EdgeSorter {

    private ChainLinker context;
    /**
     * Holds each edge's order and each node's first incoming and first outgoing edge. Across this
     * class, order 1 goes with the outgoing slot, 2 with the incoming slot, and 0 is the reset
     * value.
     */
    private EdgeOrderAssigner edgeStates = null;
    private Mapper sourceSet = null;
    private Mapper fixedEdges = null;
    private Mapper labels = null;
    private BooleanPropertyMap bendSink = null;
    private Mapper pathCosts = null;
    private boolean strictMode = false;
    /**
     * Plain int handed to TimeLimiter.applyReverser; execute's local DataMap of the same name is a
     * different value.
     */
    private int startIndex = -1;
    private Stopwatch stopwatch;
    private int maxIterations;
    private NodeSet pendingEdges;
    private boolean keepTrail;
    private long startTime;
    /**
     * A duration in milliseconds measured from startTime, not a clock time; Long.MAX_VALUE means
     * no limit, and isWithinBudget then always allows the full run.
     */
    private long deadline = Long.MAX_VALUE;
    /**
     * The three phase times hold the stopwatch readings cast to int, taken after cycle setup,
     * after routing and reinsertion, and after the optional reversal.
     */
    private int phaseOneTime;
    private int phaseTwoTime;
    private int phaseThreeTime;
    /**
     * Size of the routed pending set before routing drains it; selectedCount is the size of the
     * set handed to TimeLimiter.
     */
    private int pendingCount;
    private int selectedCount = 0;
    private Watchdog watchdog;

    public long getDeadline() {
        return this.deadline;
    }

    @Override
    public void setDeadline(long limit) {
        this.deadline = limit;
    }

    @Override
    public void setContext(ChainLinker info) {
        this.context = info;
    }

    @Override
    public void setKeepTrail(boolean flag) {
        this.keepTrail = flag;
    }

    @Override
    public void setStartIndex(int index) {
        this.startIndex = index;
    }

    @Override
    public int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public void setStrictMode(boolean flag) {
        this.strictMode = flag;
    }

    @Override
    public boolean isStrictMode() {
        return this.strictMode;
    }

    /**
     * maxIterations defaults to 50 and only reaches CycleContext when the budget check passes.
     */
    public PlanarEmbedder() {
        this.stopwatch = new Stopwatch();
        this.maxIterations = 50;
        this.keepTrail = false;
        this.phaseOneTime = 0;
        this.phaseTwoTime = 0;
        this.phaseThreeTime = 0;
        this.pendingCount = 0;
        this.selectedCount = 0;
    }

    public int getMaxIterations() {
        return this.maxIterations;
    }

    public void setMaxIterations(int count) {
        this.maxIterations = count;
    }

    @Override
    public void setEdgeStates(EdgeOrderAssigner states) {
        this.edgeStates = states;
    }

    public void setFixedEdges(Mapper map) {
        this.fixedEdges = map;
    }

    public void setBendSink(BooleanPropertyMap output) {
        this.bendSink = output;
    }

    public void setSourceSet(Mapper edges) {
        this.sourceSet = edges;
    }

    public void setLabels(Mapper labels) {
        this.labels = labels;
    }

    public void setPathCosts(Mapper costs) {
        this.pathCosts = costs;
    }

    public int getPhaseOneTime() {
        return this.phaseOneTime;
    }

    public int getPhaseTwoTime() {
        return this.phaseTwoTime;
    }

    public int getPhaseThreeTime() {
        return this.phaseThreeTime;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    @Override
    public void execute() {
        // Checked before anything is attached or allocated, so a missing context leaves the
        // assigner and graph untouched.
        if (context == null) {
            throw new RuntimeException("Forgot to set PlanarInformation!");
        }
        this.edgeStates.attach(this.context);
        GraphHandle graph = context.getGraph();
        // startTime anchors both isWithinBudget and the remaining budget passed to TimeLimiter;
        // isWithinBudget relies on this and the watchdog being set first.
        startTime = System.currentTimeMillis();
        watchdog = Watchdog.of(graph);

        // The mark mapper is released on each normal exit path: empty graph, trivial graph and the
        // end of the method.
        Mapper mark = (graph.newMapper());
        // Local order provider shadowing the startIndex field; it picks which pending set a
        // selected edge joins and is given to CycleBreaker.
        DataMap startIndex = edgeStates.createOrderProvider();
        NodeCollapser collapser = new NodeCollapser(context);
        collapser.collapse();
        // Edges whose order is 0 before any change are remembered here for the optional reversal
        // near the end.
        NodeSet zeroEdges = new NodeSet();
        EdgeCursor cursor = graph.edgeCursor();
        while (cursor.valid()) {
            Edge2 edge = cursor.edge();
            int inverse = edgeStates.getOrder(edge);
            if (inverse == 0) {
                zeroEdges.add(edge);
            }
            cursor.advance();
        }
        // With no nodes left, the collapse is undone and the context graph is reset to its owner's
        // graph before returning.
        if (graph.size() == 0) {
            collapser.expand();
            context.setGraph(context.getOwner().getGraph());
            graph.release(mark);
            return;
        }
        // A trivial graph only needs its orders mirrored and its slots set, which labelEdgesFrom
        // does; it also resets the context graph to the owner's.
        if (GraphUtils.isTrivial(graph)) {
            labelEdgesFrom(graph, edgeStates);
            collapser.expand();
            graph.release(mark);
            return;
        }
        PathCollector paths = new PathCollector(graph);
        NodeList2 leafStack = collectLeafEdges(graph);

        // peel off chains of degree-one nodes
        NodeList2 pathEdges = new NodeList2();
        // A leaf's single edge is peeled only when its order is 1; other leaves stay in place and
        // are never reinserted. pathEdges keeps peel order, which pushPathEdges reverses. A
        // neighbour whose size reads 1 is pushed so the chain is followed inward.
        while (!leafStack.isEmpty()) {
            NodeHandle leaf = leafStack.popNode();
            Edge2 edge = leaf.iteratorA().edge();
            if (edgeStates.getOrder(edge) == 1) {
                pathEdges.add(leaf);
                NodeHandle opposite = edge.otherEnd(leaf);
                paths.record(leaf);
                if (opposite.size() == 1) {
                    leafStack.add(opposite);
                }
            }
        }

        CycleBreaker face;
        face = new CycleBreaker(graph, startIndex, this.fixedEdges);
        face.reverseCycles();

        this.stopwatch.reset();
        CycleState cycle = new CycleContext();
        try {
            // Within budget, CycleContext gets strictMode and maxIterations from this object.
            // Otherwise strict mode is forced off and maxIterations keeps CycleContext's own
            // value.
            if (isWithinBudget(graph)) {
                ((CycleContext) cycle).setStrictMode(this.strictMode);
                ((CycleContext) cycle).setMaxIterations(this.maxIterations);
            } else {
                ((CycleContext) cycle).setStrictMode(false);
            }
        } catch (RuntimeException re) {
            throw re;
        }
        cycle.setEdgeStates(edgeStates);
        cycle.setFixedEdges(fixedEdges);
        ((CycleContext) cycle).setCycleBreaker(face);
        cycle.setContext(context);
        // Measured from the reset above, so phaseOneTime covers only cycle breaking setup, not
        // collapsing or leaf peeling.
        this.phaseOneTime = (int) this.stopwatch.getElapsedTime();

        EdgeCursor iter;
        NodeSet pendingA = new NodeSet();
        NodeSet pendingB = new NodeSet();
        // Selected edges with provider value 0 go to pendingA, which TimeLimiter handles later;
        // all others go to pendingB, which is routed here.
        iter = cycle.getSelected().cursor();
        while (iter.valid()) {
            Edge2 edge = iter.edge();
            try {
                if (startIndex.getInt(edge) == 0) {
                    pendingA.add(edge);
                } else {
                    pendingB.add(edge);
                }
                iter.advance();
            } catch (RuntimeException re) {
                throw re;
            }
        }

        // The partition and flush happen before the result is read, so the result reflects the
        // split.
        face.partitionEdges(context, pendingA, pendingB);
        face.flush();
        NodeSet selectedBase = cycle.getResult();
        EdgeCursor selectedIter = selectedBase.cursor();
        // Both the cursor's element and the linker node for the edge are marked, so each selected
        // edge and its counterpart are flagged. The router uses the mark as target order,
        // rebalanceFaces skips and resets marked edges, and releaseEdges clears them.
        while (selectedIter.valid()) {
            mark.set(selectedIter.current(), true);
            mark.set(context.nodeFor(selectedIter.edge()), true);
            selectedIter.advance();
        }

        // The flag writer stays attached through routing, rebalancing and reversal, and is
        // detached as the last step of execute.
        EdgeFlagWriter registerAus = new EdgeFlagWriter(context, fixedEdges, labels, mark, sourceSet,
                pathCosts);
        this.context.attachFlagWriter(registerAus);

        // These two nodes are exempt from the alternation pass in rebalanceFaces.
        NodeHandle target = cycle.getEnd();
        NodeHandle source = cycle.getStart();
        this.stopwatch.reset();
        GroupEdgeRouter plugGarbarge;
        plugGarbarge = new GroupEdgeRouter(this.context, edgeStates, source, target);
        plugGarbarge.setSourceOrder(fixedEdges);
        plugGarbarge.setTargetOrder(mark);
        // Counted before the loop, because each pass pops one edge and the router is handed the
        // shrinking remainder.
        this.pendingCount = pendingB.size();
        while (!pendingB.isEmpty()) {
            watchdog.isExpired();
            Edge2 edge = ((Edge2) pendingB.pop());
            try {
                plugGarbarge.routeGroupEdge(edge, pendingB, selectedBase);
            } catch (RuntimeException ge) {
                throw ge;
            }
        }
        // Slots are recomputed before leaf edges go back, so pushPathEdges sees the neighbours'
        // current first edges.
        rebalanceFaces(edgeStates, mark, source, target);
        pushPathEdges(pathEdges, paths);
        // Triples are collected while nodes are still collapsed and applied only after expansion
        // and clearStates; the edges returned are what cleanup removes.
        PathReverser pruefer = new PathReverser(bendSink, edgeStates, sourceSet);
        pruefer.collectTriples(context);
        collapser.expand();
        clearStates(cycle.getEdges());
        pendingEdges = pruefer.applyTriples(context);
        // remaining time budget
        long now = System.currentTimeMillis();
        long runTime = now - startTime;
        // Remaining budget, for example a deadline of 5000 ms with 1200 ms already used gives 3800
        // ms. With the unlimited value this stays very large without overflowing.
        long passTime = this.deadline - runTime;

        TimeLimiter driveController = new TimeLimiter(this.context, passTime);
        DistanceProperty distances = new DistanceProperty(mark, context);
        try {
            driveController.setListener(distances);
            driveController.setEdges(pendingA);
            this.selectedCount = pendingA.size();
            // phaseTwoTime spans from the reset before routing through rebalancing, reinsertion,
            // expansion and triple application.
            this.phaseTwoTime = (int) this.stopwatch.getElapsedTime();
            this.stopwatch.reset();
            // The reversal runs only if time is left and keepTrail is set. It uses the int field
            // startIndex and the order-0 edges captured at the start, not the local provider.
            if (isWithinBudget(graph)) {
                if (keepTrail) {
                    driveController.applyReverser(this.startIndex, zeroEdges);
                }
            }
            this.phaseThreeTime = (int) this.stopwatch.getElapsedTime();
            context.deselect();
        } catch (RuntimeException re) {
            throw re;
        }
        // Marks are cleared on the selected subgraph before the mapper itself is released.
        this.releaseEdges(selectedBase, mark);
        graph.release(mark);
        this.context.detachFlagWriter(registerAus);
    }

    /**
     * Re-inserts each peeled leaf edge, last peeled first, next to the neighbour's current first
     * incoming or first outgoing edge. If the neighbour has neither, the edge is detached and
     * becomes that first edge. The edge's orientation decides which slots change, and every
     * re-inserted edge ends with order 2.
     */
    private void pushPathEdges(NodeList2 nodes, PathCollector paths) {
        NodeCursorHandle iter;
        // Reversing puts the innermost peeled leaf first, so every reinserted edge attaches to a
        // neighbour that is already back in the embedding.
        nodes.reverse();
        iter = nodes.cursor();
        while (iter.valid()) {
            NodeHandle outer = iter.current();
            paths.record(outer, true);
            Edge2 outsider = outer.iteratorA().edge();
            // The leaf is the tail when the edge leaves it; reflection is always the neighbour at
            // the other end.
            boolean outgoing = outsider.tail() == outer;
            NodeHandle reflection = outgoing ? outsider.head() : outsider.tail();
            if (outgoing) {
                // The leaf has only this edge, so it is also the leaf's own first outgoing edge.
                edgeStates.setFirstOutgoing(outer, outsider);
                Edge2 offset = edgeStates.firstIncoming(reflection);
                Edge2 limit = edgeStates.firstOutgoing(reflection);
                // When the neighbour already has a first incoming edge, the new edge is linked
                // against it and the neighbour's slots stay as they are. Otherwise the new edge's
                // linker node becomes the first incoming edge.
                if (offset != null) {
                    context.relinkEdge(outsider, null,
                            context.nodeFor(offset));
                } else if (limit != null) {
                    Edge2 opposite = context.nextInChain(limit);
                    context.relinkEdge(outsider, null,
                            context.nodeFor(opposite));
                    edgeStates.setFirstIncoming(reflection,
                            context.nodeFor(outsider));
                } else {
                    context.detachEdge(outsider);
                    edgeStates.setFirstIncoming(reflection,
                            context.nodeFor(outsider));
                }
            } else {
                // Mirror of the outgoing case: the neighbour's first outgoing edge is tried first,
                // then the chain successor of its first incoming one, then a detach.
                Edge2 offset = edgeStates.firstOutgoing(reflection);
                Edge2 limit = edgeStates.firstIncoming(reflection);
                if (offset != null) {
                    context.relinkEdge(outsider, context.nodeFor(offset),
                            null);
                } else if (limit != null) {
                    Edge2 opposite = context.nextInChain(limit);
                    context.relinkEdge(outsider, context.nodeFor(opposite),
                            null);
                    edgeStates.setFirstOutgoing(reflection, outsider);
                } else {
                    context.detachEdge(outsider);
                    edgeStates.setFirstOutgoing(reflection, outsider);
                }
                // The leaf's own first incoming slot takes the linker node for the edge, just as
                // the outgoing case sets the leaf's first outgoing slot.
                edgeStates.setFirstIncoming(outer, context.nodeFor(outsider));
            }
            // The order is set on the linker node for the edge, not on the edge read from the
            // leaf.
            edgeStates.setOrder(context.nodeFor(outsider), 2);
            iter.advance();
        }
    }

    /**
     * Nodes of size 1 in cursor order; popped as a stack, the last one collected is handled first.
     */
    private static NodeList2 collectLeafEdges(GraphHandle graph) {
        NodeList2 leaves = new NodeList2();
        NodeCursorHandle cursor = graph.nodeCursor();
        while (cursor.valid()) {
            NodeHandle node = cursor.current();
            try {
                if (node.size() == 1) {
                    leaves.add(node);
                }
                cursor.advance();
            } catch (RuntimeException re) {
                throw re;
            }
        }
        return leaves;
    }

    /**
     * Expiry of the watchdog wins over everything. Otherwise a graph under 20 nodes or an
     * unlimited deadline passes. Else, with a deadline of 3000 ms, 2500 ms elapsed passes and 3100
     * ms fails.
     */
    private boolean isWithinBudget(GraphHandle graph) {
        try {
            if (watchdog.isExpired()) {
                return false;
            }
        } catch (RuntimeException re) {
            throw re;
        }
        // small graphs and unlimited runs are never cut short
        if (graph.size() < 20 || this.deadline == Long.MAX_VALUE) {
            return true;
        } else {
            long now = System.currentTimeMillis();
            try {
                return ((this.deadline) > (now - this.startTime));
            } catch (RuntimeException re) {
                throw re;
            }
        }
    }

    /**
     * Swaps orders 0 and 1 and maps every other value, including 2, to 2; labelEdgesFrom uses it
     * as a sort key.
     */
    private static int invertState(Edge2 edge, EdgeOrderAssigner states) {
        int protocol = states.getOrder(edge);
        try {
            if (protocol == 0) {
                return 1;
            } else if (protocol == 1) {
                return 0;
            } else {
                return 2;
            }
        } catch (RuntimeException re) {
            throw re;
        }
    }

    /**
     * The first loop gives each edge's counterpart the value EdgeOrderAssigner.opposite returns
     * for the edge's order, before any node is sorted.
     */
    private void labelEdgesFrom(GraphHandle dual, EdgeOrderAssigner tracker) {
        ChainLinker tracking = tracker.linker();
        Edge2 relations[] = dual.edgeArray();
        for (int i = 0; i < relations.length; ++i) {
            Edge2 relation = relations[i];
            Edge2 mirror = tracking.counterpart(relation);
            int stateB = tracker.getOrder(relation);
            tracker.setOrder(mirror, EdgeOrderAssigner.opposite(stateB));
        }
        Mapper buffer = MapFactory.createMapper();
        NodeCursorHandle cursor = dual.nodeCursor();
        while (cursor.valid()) {
            NodeHandle location = cursor.current();
            // The inverted order of each adjacent edge is buffered so the comparator and the scan
            // below read the same keys.
            EdgeCursor backing = location.reverseIteratorA();
            while (backing.valid()) {
                Edge2 relay = backing.edge();
                try {
                    int result = invertState(relay, tracker);
                    buffer.set(relay, result);
                    backing.advance();
                } catch (RuntimeException re) {
                    throw re;
                }
            }
            /*
             * sort the edges by their inverted states.
             */
            location.sortA(new EdgeOrderComparator(this, buffer));
            /*
             * pick the first outgoing and the first incoming edge
             */
            {
                // In reverse adjacency order, the first edge with inverted value 0 (order 1)
                // becomes first outgoing. The first with value 2 becomes first incoming and ends
                // the scan, so outgoing edges after it are not considered.
                boolean latched = false;
                backing = location.reverseIteratorA();
                while (backing.valid()) {
                    Edge2 relay = backing.edge();
                    int choice = buffer.getInt(relay);
                    try {
                        if (((choice == 0) && (!latched))) {
                            latched = true;
                            tracker.setFirstOutgoing(location, relay);
                        } else if (buffer.getInt(relay) == 2) {
                            try {
                                tracker.setFirstIncoming(location, relay);
                                break;
                            } catch (RuntimeException re) {
                                throw re;
                            }
                        }
                        backing.advance();
                    } catch (RuntimeException re) {
                        throw re;
                    }
                }
            }
            cursor.advance();
        }
        // As in the empty case, the linker is released and its graph reset to the owner's graph
        // before execute returns.
        tracking.release();
        tracking.setGraph(tracking.getOwner().getGraph());
    }

    /**
     * Recomputes the first outgoing and first incoming edge of every node,
     * skipping marked edges, and resets the order of all marked edges.
     */
    public void rebalanceFaces(EdgeOrderAssigner states, Mapper marks,
            NodeHandle start, NodeHandle end) {
        GraphHandle graph = context.getGraph();
        NodeCursorHandle facets = graph.nodeCursor();
        while (facets.valid()) {
            NodeHandle node = facets.current();
            // The start and end nodes skip this alternation pass, but still get the marked-edge
            // scan below.
            if (!(start.equals(node) || end.equals(node))) {
                EdgeCursor cursor = node.reverseIteratorA();
                int pass;
                // Skip order-0 edges. The order found next decides which kind to look for; for
                // example orders 0, 0, 2, 1 give first = 2 and pass = 1.
                while (cursor.valid()) {
                    try {
                        if (0 == states.getOrder(cursor.edge())) {
                            cursor.step();
                        } else {
                            break;
                        }
                    } catch (RuntimeException re) {
                        throw re;
                    }
                }
                // If no non-zero edge was found, first is 0 and pass becomes 2, so an incoming
                // edge is sought.
                int first = states.getOrder(cursor.edge());
                if (first == 2) {
                    pass = 1;
                } else {
                    pass = 2;
                }
                while (cursor.valid()) {
                    try {
                        if (pass != states.getOrder(cursor.edge())) {
                            cursor.step();
                        } else {
                            break;
                        }
                    } catch (RuntimeException re) {
                        throw re;
                    }
                }
                pass = states.getOrder(cursor.edge());
                try {
                    if (2 == pass) {
                        states.setFirstIncoming(facets.current(),
                                cursor.edge());
                    } else {
                        states.setFirstOutgoing(facets.current(),
                                cursor.edge());
                    }
                } catch (RuntimeException re) {
                    throw re;
                }
                // After taking an edge of kind pass, walk on to the next edge of the first kind,
                // so both slots are set from consecutive runs.
                while (cursor.valid()) {
                    try {
                        if (first != states.getOrder(cursor.edge())) {
                            cursor.step();
                        } else {
                            break;
                        }
                    } catch (RuntimeException re) {
                        throw re;
                    }
                }
                pass = states.getOrder(cursor.edge());
                try {
                    if (2 == pass) {
                        states.setFirstIncoming(facets.current(),
                                cursor.edge());
                    } else {
                        states.setFirstOutgoing(facets.current(),
                                cursor.edge());
                    }
                } catch (RuntimeException re) {
                    throw re;
                }
            }
            // Here the outgoing slot is cleared and rebuilt by walking from its old value while
            // edges keep order 1. The first unmarked edge wins; the walk stops at a different
            // order or after a full circle, leaving the slot null.
            Edge2 firstOutgoing = edgeStates.firstOutgoing(node);
            if (null != firstOutgoing) {
                edgeStates.setFirstOutgoing(node, (Edge2) null);
                EdgeCursor cursor = node.reverseIteratorFrom(firstOutgoing);
                while (true) {
                    Edge2 element = cursor.edge();
                    if (edgeStates.getOrder(element) != 1) {
                        break;
                    } else {
                        try {
                            if (!marks.getBool(element)) {
                                edgeStates.setFirstOutgoing(node, element);
                                break;
                            }
                            cursor.step();
                        } catch (RuntimeException re) {
                            throw re;
                        }
                        if (cursor.current() == firstOutgoing) {
                            break;
                        }
                    }
                }
            }

            // Same walk for the incoming slot over order-2 edges.
            Edge2 firstIncoming = edgeStates.firstIncoming(node);
            if (null != firstIncoming) {
                edgeStates.setFirstIncoming(node, null);
                EdgeCursor cursor = node.reverseIteratorFrom(firstIncoming);
                while (true) {
                    Edge2 element = cursor.edge();
                    if (edgeStates.getOrder(element) != 2) {
                        break;
                    } else {
                        try {
                            if (!marks.getBool(element)) {
                                edgeStates.setFirstIncoming(node, element);
                                break;
                            }
                            cursor.step();
                        } catch (RuntimeException re) {
                            throw re;
                        }
                        if (cursor.current() == firstIncoming) {
                            break;
                        }
                    }
                }
            }
            facets.advance();
        }
        // Marked edges are reset to 0 only after the slot walks, because those walks still need
        // their orders 1 and 2.
        EdgeCursor relations = graph.edgeCursor();
        while (relations.valid()) {
            Edge2 relation = relations.edge();
            try {
                if (marks.getBool(relation)) {
                    edgeStates.setOrder(relation, 0);
                }
                relations.advance();
            } catch (RuntimeException re) {
                throw re;
            }
        }
    }

    /**
     * Nothing is selected when the set is empty. Otherwise the mark is cleared on every edge the
     * context graph yields while the selection is active.
     */
    private void releaseEdges(NodeSet markings, Mapper mark) {
        if (!markings.isEmpty()) {
            context.select(markings);
            GraphHandle geometry = context.getGraph();
            // adjust boolean mark properties
            EdgeCursor edges = geometry.edgeCursor();
            while (edges.valid()) {
                try {
                    mark.set(edges.current(), false);
                    edges.advance();
                } catch (RuntimeException re) {
                    throw re;
                }
            }
            context.deselect();
        }
    }

    /**
     * Resets the order of the given edges and recomputes the first incoming
     * and first outgoing edge of every node.
     */
    private void clearStates(EdgeCursor seek) {
        Edge2 edge;
        EdgeCursor gen;

        while (seek.valid()) {
            edge = seek.edge();
            edgeStates.setOrder(edge, 0);
            // reset the adjacent edges and their counterparts as well
            gen = context.adjacentEdges(edge);
            while (gen.valid()) {
                try {
                    edgeStates.setOrder(gen.edge(), 0);
                    edgeStates.setOrder(context.nodeFor(gen.edge()),
                            0);
                    gen.advance();
                } catch (RuntimeException re) {
                    throw re;
                }
            }
            seek.advance();
        }

        // now fix the first incoming and first outgoing edge of each node
        GraphHandle geometry = context.getGraph();
        NodeCursorHandle nit = geometry.nodeCursor();
        while (nit.valid()) {
            NodeHandle v = nit.current();
            Edge2 reverseA = null;
            // Walking from the old first incoming edge, the first order-2 edge met becomes the new
            // slot, and the old edge is kept if it still has order 2. The walk stops on a hit or
            // on returning to the start, and the slot becomes null if nothing qualifies.
            Edge2 curr = edgeStates.firstIncoming(v);
            if (curr != null) {
                gen = v.reverseIteratorFrom(curr);
                while (true) {
                    Edge2 element = gen.edge();
                    if (edgeStates.getOrder(element) == 2) {
                        reverseA = element;
                    }
                    try {
                        gen.step();
                    } catch (RuntimeException re) {
                        throw re;
                    }
                    if (gen.current() != curr && reverseA == null) {
                    } else {
                        break;
                    }
                }
            }
            edgeStates.setFirstIncoming(v, reverseA);
            NodeHandle mv = v;
            // Same walk for the outgoing slot over order-1 edges.
            Edge2 first = edgeStates.firstOutgoing(v);
            Edge2 last = null;
            if (first != null) {
                gen = mv.reverseIteratorFrom(first);
                while (true) {
                    Edge2 element = gen.edge();
                    if (edgeStates.getOrder(element) == 1) {
                        last = element;
                    }
                    try {
                        gen.step();
                    } catch (RuntimeException re) {
                        throw re;
                    }
                    if (gen.current() != first && last == null) {
                    } else {
                        break;
                    }
                }
            }
            edgeStates.setFirstOutgoing(v, last);
            nit.advance();
        }
    }

    /**
     * Restores the linker and removes the pending edges that are still
     * contained in the graph.
     */
    @Override
    public void cleanup() {
        // The linker is restored and prepared before its graph is read, so removal acts on that
        // graph.
        context.restore();
        context.prepare();
        GraphHandle geometry = context.getGraph();
        // This does nothing before execute has produced pending edges. Edges the graph no longer
        // contains are skipped rather than removed twice.
        if (geometry != null && pendingEdges != null) {
            EdgeCursor edges = pendingEdges.cursor();
            while (edges.valid()) {
                Edge2 edge = edges.edge();
                try {
                    if (geometry.containsEdge(edge)) {
                        geometry.removeEdge(edge);
                    }
                    edges.advance();
                } catch (RuntimeException re) {
                    throw re;
                }
            }
        }
    }

}
