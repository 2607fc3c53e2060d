package layout.partial.grouping;

import app.mirira.GraphModelBase;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import layout.grouping.Grouping;

/**
 * The edges that cross a group's border, from the graph's grouping.
 */
public class GroupingSupport {
    private Grouping grouping;
    private final GraphModelBase graph;

    public GroupingSupport(GraphModelBase graph) {
        this.graph = graph;
        this.grouping = new Grouping(graph);
    }

    /** Edges from outside the group to a node inside it. */
    public NodeSet getIncomingEdges(NodeHandle group) {
        return crossing(group, true);
    }

    /** Edges from a node inside the group to outside it. */
    public NodeSet getOutgoingEdges(NodeHandle group) {
        return crossing(group, false);
    }

    public void dispose() {
        // Crossing queries need the grouping, so none may follow dispose.
        grouping = null;
    }

    private NodeSet crossing(NodeHandle group, boolean incoming) {
        NodeSet result = new NodeSet();
        // Every call walks all edges, so its cost grows with the edge count.
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            boolean sourceIn = grouping.getGroupNode(ec.edge().source(), group) != null;
            boolean targetIn = grouping.getGroupNode(ec.edge().target(), group) != null;
            // Edges with both ends inside or both ends outside belong to neither set.
            if (incoming ? targetIn && !sourceIn : sourceIn && !targetIn) {
                result.add(ec.edge());
            }
        }
        return result;
    }
}
