package app.mirira.chain;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

import java.util.ArrayList;

/**
 * Routes an edge through the faces of a ChainLinker: each edge it crosses is split at a new node,
 * and the edge becomes a chain through those nodes, placed in each face it passes.
 */
public class PathRouter {
    private final ChainLinker linker;

    public PathRouter(ChainLinker linker) {
        this.linker = linker;
    }

    /**
     * crossed holds the edges crossed in order, each the one on the face the path comes from;
     * the chain leaves the source after the reverse of sourceEdge and reaches the target where
     * its reverse goes after the reverse of targetEdge. Returns the chain from source to target.
     */
    public NodeSet route(NodeSet crossed, Edge2 sourceEdge, Edge2 targetEdge, Edge2 e) {
        ArrayList nodes = new ArrayList();
        ArrayList afterOut = new ArrayList();
        ArrayList afterIn = new ArrayList();
        nodes.add(e.source());
        // The three lists align by index: the node, the edge its chain out edge goes after, and
        // the edge its incoming reverse goes after.
        afterOut.add(linker.reverse(sourceEdge));
        // Index 0 of afterIn is never read; the loop only reads afterIn at i + 1.
        afterIn.add(null);
        for (EdgeCursor ec = crossed.edges(); ec.ok(); ec.next()) {
            NodeHandle x = linker.graph().createNode();
            Edge2 d = ec.edge();
            Edge2[] halves = linker.split(d, x);
            nodes.add(x);
            // At x the out edge goes after the far half, and the reverse arriving at x goes after
            // the reverse of the near half.
            afterOut.add(halves[1]);
            afterIn.add(linker.reverse(halves[0]));
        }
        nodes.add(e.target());
        // Never read; the last out edge starts at index size - 2.
        afterOut.add(null);
        afterIn.add(linker.reverse(targetEdge));
        NodeSet chain = new NodeSet();
        // n crossed edges give n + 1 chain edges: crossing two gives nodes [s, x1, x2, t] and
        // three edges.
        for (int i = 0; i + 1 < nodes.size(); i++) {
            Edge2 c = linker.graph().createEdge((NodeHandle) nodes.get(i), (Edge2) afterOut.get(i),
                    (NodeHandle) nodes.get(i + 1), null, 0, 0);
            // link makes each part's reverse and walks the faces again.
            linker.link(c, null, (Edge2) afterIn.get(i + 1));
            chain.add(c);
        }
        Edge2[] parts = chain.toEdgeArray();
        // Replaces e's chain with the parts and drops them from the originals.
        linker.setChain(e, parts);
        // Handlers hear of the parts in order from source to target.
        linker.fireSplit(e, parts);
        linker.computeFaces();
        return chain;
    }
}
