package app.algo;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeSet;

import java.util.ArrayList;

/**
 * Structural queries on a graph.
 */
public class GraphAnalysis {

    private GraphAnalysis() {
    }

    /**
     * The edge groups of the graph: the out edges of each node that has some, one group per node.
     */
    public static NodeSet[] findGroups(GraphHandle graph) {
        ArrayList groups = new ArrayList();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            // A node without out edges gives no group, so there can be fewer groups than nodes.
            NodeSet group = new NodeSet(nc.node().outEdges());
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return (NodeSet[]) groups.toArray(new NodeSet[groups.size()]);
    }

    /**
     * Whether both ends of every edge belong to the graph.
     */
    public static boolean isConsistent(GraphHandle graph) {
        // Stops at the first edge with an end outside the graph; a graph without edges counts as
        // consistent.
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            if (!graph.contains(e.source()) || !graph.contains(e.target())) {
                return false;
            }
        }
        return true;
    }
}
