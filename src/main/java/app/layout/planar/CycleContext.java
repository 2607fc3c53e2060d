package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.reflect.NodeSet;

/**
 * Finds a planar subgraph with its embedding: a spanning forest first (fixed edges first), then
 * each other edge whose ends share a face, put into that face; the rest stay hidden and selected.
 */
public class CycleContext implements CycleState {
    private boolean strictMode;
    private int maxIterations;
    private EdgeOrderAssigner states;
    private Mapper fixed;
    private final NodeSet selected = new NodeSet();
    private NodeHandle start;
    private NodeHandle end;

    public void setStrictMode(boolean flag) {
        strictMode = flag;
    }

    public void setMaxIterations(int count) {
        maxIterations = count;
    }

    public void setEdgeStates(EdgeOrderAssigner states) {
        this.states = states;
    }

    public void setFixedEdges(Mapper fixed) {
        this.fixed = fixed;
    }

    public void setContext(ChainLinker linker) {
        GraphHandle graph = linker.graph();
        NodeList2 order = SourceFinder.findSources(graph, null);
        if (!order.isEmpty()) {
            end = order.firstNode();
            start = (NodeHandle) order.last();
        }
        Edge2[] edges = graph.edgeArray();
        NodeMap parent = new NodeMap();
        NodeSet rest = new NodeSet();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < edges.length; i++) {
                Edge2 e = edges[i];
                if ((fixed != null && fixed.getBool(e)) == (pass == 0)) {
                    NodeHandle a = root(parent, e.source());
                    NodeHandle b = root(parent, e.target());
                    if (a != b) {
                        parent.set(a, b);
                    } else {
                        graph.hideEdge(e);
                        rest.add(e);
                    }
                }
            }
        }
        linker.addReverses();
        linker.computeFaces();
        for (EdgeCursor ec = rest.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            Edge2[] at = sharedFace(linker, e.source(), e.target());
            if (at == null) {
                selected.add(e);
            } else {
                graph.reInsertEdge(e);
                linker.relinkEdge(e, at[0], at[1]);
            }
        }
    }

    private static NodeHandle root(NodeMap parent, NodeHandle n) {
        while (parent.get(n) != null) {
            n = (NodeHandle) parent.get(n);
        }
        return n;
    }

    /**
     * For a face holding both nodes, the edge before each node's edge on that face in the node's
     * cyclic order; null when the nodes share no face.
     */
    private static Edge2[] sharedFace(ChainLinker linker, NodeHandle u, NodeHandle v) {
        for (FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            Edge2 a = null;
            Edge2 b = null;
            for (EdgeCursor ec = fc.face().edges(); ec.ok(); ec.next()) {
                if (ec.edge().source() == u && a == null) {
                    a = ec.edge();
                }
                if (ec.edge().source() == v && b == null) {
                    b = ec.edge();
                }
            }
            if (a != null && b != null) {
                return new Edge2[] {before(a), before(b)};
            }
        }
        return null;
    }

    private static Edge2 before(Edge2 e) {
        EdgeCursor ec = e.source().reverseIteratorFrom(e);
        ec.cyclicPrev();
        return ec.edge();
    }

    public NodeSet getSelected() {
        return selected;
    }

    public NodeSet getResult() {
        return selected;
    }

    public EdgeCursor getEdges() {
        return selected.edges();
    }

    public NodeHandle getStart() {
        return start;
    }

    public NodeHandle getEnd() {
        return end;
    }
}
