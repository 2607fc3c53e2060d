/*
 * Hides every self-loop of the linker's graph on collapse and reinserts each one on expand.
 * collapse first gathers the loops and hides them in a second pass, so the graph cursor never
 * walks edges that are being hidden.
 */
package app.layout.core;

import app.mirira.chain.ChainLinker;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeSet;

/**
 * Takes the self-loops out of a linker's graph while it is embedded, and puts them back.
 */
public class NodeCollapser {
    private final ChainLinker linker;
    private final NodeSet loops = new NodeSet();

    public NodeCollapser(ChainLinker linker) {
        this.linker = linker;
    }

    public void collapse() {
        for (EdgeCursor ec = linker.graph().edges(); ec.ok(); ec.next()) {
            if (ec.edge().isSelfLoop()) {
                loops.add(ec.edge());
            }
        }
        for (EdgeCursor ec = loops.edges(); ec.ok(); ec.next()) {
            linker.graph().hideEdge(ec.edge());
        }
    }

    public void expand() {
        // Pops until the set is empty, so a later collapse starts from an empty set.
        while (!loops.isEmpty()) {
            Edge2 e = loops.popEdge();
            linker.graph().reInsertEdge(e);
        }
    }
}
