package app.layout.core;

import app.mirira.chain.ChainLinker;
import app.mirira.chain.PathRouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import app.routing.search.Helpers;

/**
 * Inserts edges through the faces of a linker's embedding, each along a cheapest path in the dual
 * graph (the listener gives the cost of crossing an edge), while time is left.
 */
public class TimeLimiter {
    private final ChainLinker linker;
    /**
     * Milliseconds, compared against differences of System.currentTimeMillis.
     */
    private final long budget;
    private DataMap listener;
    private NodeSet edges = new NodeSet();

    public TimeLimiter(ChainLinker linker, long budget) {
        this.linker = linker;
        this.budget = budget;
    }

    public void setListener(DataMap costs) {
        listener = costs;
    }

    public void setEdges(NodeSet edges) {
        this.edges = edges;
    }

    /**
     * Routes the edges set, in order from index first (from the start when negative), that are in
     * trail (the edges without order when the run began), until the budget is spent; returns how
     * many were routed.
     */
    public int applyReverser(int first, NodeSet trail) {
        long start = System.currentTimeMillis();
        int routed = 0;
        Edge2[] list = edges.toEdgeArray();
        // A negative first starts at index 0.
        for (int i = Math.max(0, first); i < list.length; i++) {
            // The budget is checked only before each edge, so a started route always finishes and
            // one route can overrun it.
            if (System.currentTimeMillis() - start > budget) {
                break;
            }
            // Edges outside trail are passed over and not counted.
            if (trail.contains(list[i])) {
                route(list[i]);
                routed++;
            }
        }
        return routed;
    }

    private void route(Edge2 e) {
        // A new dual graph for each edge, built from the embedding as earlier insertions left it.
        GraphHandle dual = new GraphHandle();
        NodeMap faceNode = new NodeMap();
        NodeMap crossed = new NodeMap();
        Mapper cost = dual.createEdgeMap();
        for (app.layout.planar.FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            faceNode.set(fc.face(), dual.createNode());
        }
        for (EdgeCursor ec = linker.graph().edges(); ec.ok(); ec.next()) {
            Edge2 d = ec.edge();
            // Joins the face on the edge's side to the face of its reverse, the face across it.
            Edge2 x = dual.createEdge((NodeHandle) faceNode.get(linker.faceOf(d)),
                    (NodeHandle) faceNode.get(linker.faceOf(linker.reverse(d))));
            crossed.set(x, d);
            // Without a listener every crossing costs 1, so the path with the fewest crossings
            // wins.
            cost.setDouble(x, listener != null ? listener.getInt(d) : 1);
        }
        // Extra nodes joined to every face around the source and the target, so the path can leave
        // and arrive through any of them.
        NodeHandle s = dual.createNode();
        NodeHandle t = dual.createNode();
        for (EdgeCursor ec = e.source().reverseIteratorA(); ec.ok(); ec.next()) {
            crossed.set(dual.createEdge(s, (NodeHandle) faceNode.get(linker.faceOf(ec.edge()))), ec.edge());
        }
        for (EdgeCursor ec = e.target().reverseIteratorA(); ec.ok(); ec.next()) {
            crossed.set(dual.createEdge((NodeHandle) faceNode.get(linker.faceOf(ec.edge())), t), ec.edge());
        }
        NodeSet path = Helpers.findPath(dual, s, t, true, cost);
        NodeSet cross = new NodeSet();
        for (EdgeCursor ec = path.edges(); ec.ok(); ec.next()) {
            // Only edges between two faces stand for crossings; the first and last edges link s
            // and t.
            if (ec.edge().source() != s && ec.edge().target() != t) {
                cross.add(crossed.get(ec.edge()));
            }
        }
        // The path's first and last edges give the faces by which the new edge leaves its source
        // and reaches its target.
        new PathRouter(linker).route(cross, arrival((Edge2) crossed.get(path.firstEdge())),
                arrival((Edge2) crossed.get(path.lastEdge())), e);
    }

    /** The reverse of the edge before e around its source: the edge reaching e's face there. */
    private Edge2 arrival(Edge2 e) {
        EdgeCursor ec = e.source().reverseIteratorFrom(e);
        // Steps back once cyclically, wrapping from the first edge to the last.
        ec.cyclicPrev();
        return linker.reverse(ec.edge());
    }
}
