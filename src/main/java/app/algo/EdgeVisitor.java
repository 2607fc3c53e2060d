package app.algo;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * Walks the edges at each node of a graph: each out edge of a node v as (e, v, true), each in edge
 * as (e, v, false).
 */
public abstract class EdgeVisitor {
    /**
     * Every edge is visited twice: as an out edge at its source and as an in edge at its target.
     */
    public void visit(GraphHandle graph) {
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle v = nc.node();
            for (EdgeCursor ec = v.outEdges(); ec.ok(); ec.next()) {
                visitEdge(ec.edge(), v, true);
            }
            for (EdgeCursor ec = v.inEdges(); ec.ok(); ec.next()) {
                visitEdge(ec.edge(), v, false);
            }
        }
    }

    /**
     * v is the node being walked, whichever end of e it is.
     */
    protected abstract void visitEdge(Edge2 e, NodeHandle v, boolean outEdge);
}
