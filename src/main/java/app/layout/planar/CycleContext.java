package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.reflect.NodeSet;

/**
 * Finds a planar subgraph with its embedding: the edges are placed in breadth-first order, each
 * in a gap around its end or in a face both ends share, searching the choices for the placement
 * with the most edges (fixed edges are never left out); the rest stay hidden and selected. The
 * start is a node without incoming edges, the end one without outgoing edges.
 */
public class CycleContext implements CycleState {
    private boolean strictMode;
    private int maxIterations;
    private EdgeOrderAssigner states;
    Mapper preferredEdges;
    private final NodeSet selected = new NodeSet();
    private NodeHandle start;
    private NodeHandle end;

    /**
     * Strict mode removes the call cap, so the search tries every placement. The work can grow
     * exponentially with the number of edges.
     */
    public void setStrictMode(boolean flag) {
        strictMode = flag;
    }

    /**
     * Scales the per-edge call cap of the search; values below 1 act as 1.
     */
    public void setMaxIterations(int count) {
        maxIterations = count;
    }

    public void setEdgeStates(EdgeOrderAssigner states) {
        this.states = states;
    }

    public void setFixedEdges(Mapper fixed) {
        this.preferredEdges = fixed;
    }

    public void setContext(ChainLinker linker) {
        GraphHandle graph = linker.graph();
        // When the graph has no such node, start and end stay null.
        NodeList2 order = SourceFinder.findSources(graph, null);
        if (!order.isEmpty()) {
            end = order.firstNode();
            start = (NodeHandle) order.last();
        }
        // Reverse darts must exist before the loop, which keeps only first-side darts so that each
        // edge is collected once.
        linker.addReverses();
        NodeSet rest = new NodeSet();
        NodeMap seen = new NodeMap();
        NodeList2 queue = new NodeList2();
        // the edges in breadth-first order, so that each joins the part placed before it
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            // Starting again from every unseen node reaches every component. One map tracks seen
            // nodes and seen edges.
            if (!seen.getBool(nc.node())) {
                seen.setBool(nc.node(), true);
                queue.add(nc.node());
            }
            while (!queue.isEmpty()) {
                NodeHandle n = queue.popNode();
                for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
                    Edge2 e = ec.edge();
                    if (linker.isFirstSide(e) && !seen.getBool(e)) {
                        seen.setBool(e, true);
                        rest.add(e);
                        if (!seen.getBool(e.opposite(n))) {
                            seen.setBool(e.opposite(n), true);
                            queue.add(e.opposite(n));
                        }
                    }
                }
            }
        }
        // Every candidate edge and its reverse is hidden, so the search starts from faces computed
        // without them.
        for (EdgeCursor ec = rest.edges(); ec.ok(); ec.next()) {
            graph.hideEdge(linker.reverse(ec.edge()));
            graph.hideEdge(ec.edge());
        }
        linker.computeFaces();
        this.linker = linker;
        this.rest = rest.toEdgeArray();
        calls = 0;
        // The search leaves every candidate hidden when it returns, so the loop below re-inserts
        // only the chosen edges. The rest stay hidden and are recorded as selected.
        search(0, 0);
        for (int i = 0; i < this.rest.length; i++) {
            if (!bestIn[i]) {
                selected.add(this.rest[i]);
            } else {
                graph.reInsertEdge(this.rest[i]);
                graph.reInsertEdge(linker.reverse(this.rest[i]));
            }
        }
        // the rotation of the best placement found
        for (int i = 0; i < bestRotation.size(); i++) {
            Edge2[] around = (Edge2[]) bestRotation.get(i);
            for (int k = 1; k < around.length; k++) {
                graph.moveEdge(around[k], around[k - 1]);
            }
        }
        // Faces must be recomputed after the rotations change.
        linker.computeFaces();
    }

    private ChainLinker linker;
    private Edge2[] rest;
    /**
     * in marks the edges placed on the current search path; bestIn holds the best complete path
     * found.
     */
    private boolean[] in = new boolean[0];
    private boolean[] bestIn = new boolean[0];
    private int best = -1;
    private java.util.ArrayList bestRotation = new java.util.ArrayList();
    private int calls;

    /**
     * Puts rest[i..] into faces their ends share, trying each such face and leaving the edge out
     * last, and keeps the placement with the most edges in. Without strict mode the search stops
     * after maxIterations calls per edge and keeps the best placement found so far.
     */
    private void search(int i, int count) {
        // The first call resets all search state, so setContext can run again on another graph.
        if (i == 0) {
            in = new boolean[rest.length];
            best = -1;
            bestIn = new boolean[rest.length];
        }
        calls++;
        // Prunes a branch when placing every remaining edge still cannot beat best. For example,
        // count 3 with 2 edges left cannot beat best 5. A tie also prunes, so the first best
        // placement found is kept. The cap applies only after one complete placement exists. With
        // 10 edges and maxIterations 4, the search stops after 44 calls.
        if (count + rest.length - i <= best
                || (!strictMode && best >= 0 && calls > Math.max(1, maxIterations) * (rest.length + 1))) {
            return;
        }
        if (i == rest.length) {
            best = count;
            // Cloned because in keeps changing as the search backtracks.
            bestIn = in.clone();
            bestRotation.clear();
            for (NodeCursorHandle nc = linker.graph().nodes(); nc.ok(); nc.next()) {
                // The out-edge order at each node is recorded so the placement can be replayed
                // after the search has undone it.
                bestRotation.add(new NodeSet(nc.node().outEdges()).toEdgeArray());
            }
            return;
        }
        Edge2 e = rest[i];
        GraphHandle graph = linker.graph();
        java.util.List options = places(linker, e.source(), e.target());
        for (int k = 0; k < options.size(); k++) {
            Edge2[] at = (Edge2[]) options.get(k);
            // Both darts go back in together and are linked after the anchors at[0] and at[1].
            graph.reInsertEdge(e);
            graph.reInsertEdge(linker.reverse(e));
            linker.link(e, at[0], at[1]);
            in[i] = true;
            search(i + 1, count + 1);
            in[i] = false;
            // Undoes the placement and recomputes the faces, so the next option sees the faces
            // without e.
            graph.hideEdge(e);
            graph.hideEdge(linker.reverse(e));
            linker.computeFaces();
        }
        // Leaving the edge out is tried last, and never for a fixed edge. A fixed edge with no
        // place ends its path without a result.
        if (preferredEdges == null || !preferredEdges.getBool(e)) {
            search(i + 1, count);
        }
    }

    /**
     * Where an edge from u to v can go, as the edges to put it after at u and at v (null at a
     * node without edges): at a node with edges and one without, each gap between two edges
     * around it; between two nodes with edges, for each face holding both, the gap on that face.
     */
    private static java.util.List places(ChainLinker linker, NodeHandle u, NodeHandle v) {
        java.util.List options = new java.util.ArrayList();
        // When either end has getCountA() zero, the options are the gaps around the other end.
        if (u.getCountA() == 0 || v.getCountA() == 0) {
            NodeHandle placed = u.getCountA() == 0 ? v : u;
            for (EdgeCursor ec = placed.outEdges(); ec.ok(); ec.next()) {
                options.add(placed == u ? new Edge2[] {ec.edge(), null} : new Edge2[] {null, ec.edge()});
            }
            // When neither end has out-edges, there is one option with both anchors null.
            if (options.isEmpty()) {
                options.add(new Edge2[2]);
            }
            return options;
        }
        for (FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            Edge2 a = null;
            Edge2 b = null;
            for (EdgeCursor ec = fc.face().edges(); ec.ok(); ec.next()) {
                // Only the first dart out of u and the first out of v on a face are used, so a
                // node met twice on one face offers one gap there.
                if (ec.edge().source() == u && a == null) {
                    a = ec.edge();
                }
                if (ec.edge().source() == v && b == null) {
                    b = ec.edge();
                }
            }
            if (a != null && b != null) {
                // before() gives the edge next to that dart, and the new edge is linked after it.
                options.add(new Edge2[] {before(a), before(b)});
            }
        }
        return options;
    }

    private static Edge2 before(Edge2 e) {
        EdgeCursor ec = e.source().reverseIteratorFrom(e);
        // The step wraps around, so a node's first edge still has a neighbour.
        ec.cyclicPrev();
        return ec.edge();
    }

    public NodeSet getSelected() {
        return selected;
    }

    /**
     * getSelected, getResult and getEdges all report the edges left out of the planar subgraph.
     */
    public NodeSet getResult() {
        return selected;
    }

    public EdgeCursor getEdges() {
        return selected.edges();
    }

    public NodeHandle getStart() {
        // Null when the graph has no node that findSources returns.
        return start;
    }

    public NodeHandle getEnd() {
        return end;
    }

    private CycleBreaker cycleBreaker;

    /** The breaker that reversed the cycles of the graph, which counts the parallel groups. */
    public void setCycleBreaker(CycleBreaker breaker) {
        cycleBreaker = breaker;
    }

    static CycleBreaker cycleBreakerOf(CycleContext context) {
        // Null until setCycleBreaker is called.
        return context.cycleBreaker;
    }

    static ChainLinker linkerOf(CycleContext context) {
        // Null until setContext has run.
        return context.linker;
    }
}
