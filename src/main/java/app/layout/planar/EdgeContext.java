package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import app.util.ValueMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranked dual of a linker's embedding for inserting one edge. A node's rank is its level
 * along the edges of order 1 (upward); a face gets one dual node per rank from one below its
 * lowest node to its highest, joined both ways at no cost; an edge is crossed, at cost 1, between
 * the nodes of its two faces at the ranks it spans. Edges of the source or target order maps are
 * not crossed.
 */
public class EdgeContext {
    private final ChainLinker linker;
    private final EdgeOrderAssigner assigner;
    private Mapper sourceOrder;
    private Mapper targetOrder;
    private final GraphHandle dual = new GraphHandle();
    private final NodeMap ranks = new NodeMap();
    private final NodeMap groups = new NodeMap();
    private final NodeMap firsts = new NodeMap();
    private final NodeMap originals = new NodeMap();
    private final NodeMap labels = new NodeMap();
    private final NodeMap partners = new NodeMap();
    /**
     * Created once with the context on the dual, and freed in dispose before the dual is cleared.
     */
    private final Mapper costs = dual.createEdgeMap();

    public EdgeContext(ChainLinker linker, EdgeOrderAssigner assigner) {
        this.linker = linker;
        this.assigner = assigner;
    }

    public void setSourceOrder(Mapper m) {
        sourceOrder = m;
    }

    public void setTargetOrder(Mapper m) {
        targetOrder = m;
    }

    /** Builds the dual for inserting e; pending holds the edges still to insert after it. */
    public void build(Edge2 e, NodeSet pending) {
        GraphHandle graph = linker.graph();
        // Only edges of order INCOMING count as upward, and only they give a node rank.
        Mapper up = graph.createEdgeMap();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            up.setBool(ec.edge(), assigner.getOrder(ec.edge()) == EdgeOrderAssigner.INCOMING);
        }
        NodeList2 postOrder = SourceFinder.findSources(graph, up);
        NodeHandle[] nodes = postOrder.toNodeArray();
        // Walked from the end of the list, so a node's upward predecessors must lie later in it to
        // be ranked already.
        for (int i = nodes.length - 1; i >= 0; i--) {
            // Rank is the longest chain of upward edges into a node: a to b to c gives 0, 1, 2,
            // and a node fed by a and c gets 3.
            int rank = 0;
            for (EdgeCursor ec = nodes[i].inEdges(); ec.ok(); ec.next()) {
                if (up.getBool(ec.edge())) {
                    rank = Math.max(rank, ranks.getInt(ec.edge().source()) + 1);
                }
            }
            ranks.setInt(nodes[i], rank);
        }
        graph.disposeEdgeMap(up);
        for (FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            // A face without edges keeps lo at MAX_VALUE, so the loop below makes no node and its
            // group stays empty.
            int lo = Integer.MAX_VALUE;
            int hi = Integer.MIN_VALUE;
            for (EdgeCursor ec = fc.face().edges(); ec.ok(); ec.next()) {
                lo = Math.min(lo, rankOf(ec.edge().source()));
                hi = Math.max(hi, rankOf(ec.edge().source()));
            }
            List group = new ArrayList();
            // One node per rank from lo - 1 to hi: ranks 2 to 4 give four nodes, for ranks 1 to 4,
            // with first index 1.
            for (int r = lo - 1; r <= hi; r++) {
                NodeHandle n = dual.createNode();
                // Neighbouring ranks of a face are joined both ways at cost 0, so moving within a
                // face is free.
                if (!group.isEmpty()) {
                    NodeHandle below = (NodeHandle) group.get(group.size() - 1);
                    setCost(dual.createEdge(below, n), 0.0);
                    setCost(dual.createEdge(n, below), 0.0);
                }
                group.add(n);
            }
            groups.set(fc.face(), group);
            firsts.setInt(fc.face(), lo - 1);
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 d = ec.edge();
            // Skipped when either direction of the edge is fixed by an order map, so nothing
            // crosses it.
            if (isBarrier(d) || isBarrier(linker.reverse(d))) {
                continue;
            }
            Face from = linker.faceOf(d);
            Face to = linker.faceOf(linker.reverse(d));
            // Span from one below the lower end's rank to the upper one: ends at ranks 2 and 5
            // give ranks 1 to 5.
            int lo = Math.min(rankOf(d.source()), rankOf(d.target())) - 1;
            int hi = Math.max(rankOf(d.source()), rankOf(d.target()));
            // Starting at both faces' first index keeps the list positions from going negative;
            // the check below bounds them above.
            for (int r = Math.max(lo, Math.max(firstIndex(from), firstIndex(to))); r <= hi; r++) {
                List a = (List) groups.get(from);
                List b = (List) groups.get(to);
                if (r - firstIndex(from) < a.size() && r - firstIndex(to) < b.size()) {
                    Edge2 x = dual.createEdge((NodeHandle) a.get(r - firstIndex(from)),
                            (NodeHandle) b.get(r - firstIndex(to)));
                    // Lets originalEdge tell crossing edges from the free ones inside a face.
                    originals.set(x, d);
                    setCost(x, 1.0);
                }
            }
        }
    }

    private boolean isBarrier(Edge2 d) {
        // A null order map fixes no edge.
        return (sourceOrder != null && sourceOrder.getBool(d))
                || (targetOrder != null && targetOrder.getBool(d));
    }

    public GraphHandle graph() {
        return dual;
    }

    public int rankOf(NodeHandle n) {
        return ranks.getInt(n);
    }

    public void setLabel(NodeHandle n, String label) {
        labels.set(n, label);
    }

    /** The dual nodes of the face of the given edge, by rank from firstIndex of that face. */
    public List groupNodes(Edge2 e) {
        return (List) groups.get(linker.faceOf(e));
    }

    public int firstIndex(Face face) {
        return firsts.getInt(face);
    }

    public void setCost(Edge2 e, double cost) {
        costs.setDouble(e, cost);
    }

    public DataMap costs() {
        return costs;
    }

    /** A second group standing for the same face, where one was registered. */
    public boolean hasPartner(List group) {
        return partners.get(group) != null;
    }

    public List partner(List group) {
        return (List) partners.get(group);
    }

    /** The edge of the embedding a dual edge crosses, null for the others. */
    public Edge2 originalEdge(Edge2 e) {
        return (Edge2) originals.get(e);
    }

    public void dispose() {
        dual.disposeEdgeMap(costs);
        dual.clear();
    }

    /** The edges fixed by the source or target order. */
    static DataMap flagsOf(EdgeContext context) {
        // A live view: each read asks isBarrier, so later changes to either order map show
        // through.
        return new ValueMap() {
            public boolean getBool(Object key) {
                return context.isBarrier((Edge2) key);
            }
        };
    }
}
