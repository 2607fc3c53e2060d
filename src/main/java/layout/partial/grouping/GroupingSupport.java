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
        grouping = null;
    }

    private NodeSet crossing(NodeHandle group, boolean incoming) {
        NodeSet result = new NodeSet();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            boolean sourceIn = inside(ec.edge().source(), group);
            boolean targetIn = inside(ec.edge().target(), group);
            if (incoming ? targetIn && !sourceIn : sourceIn && !targetIn) {
                result.add(ec.edge());
            }
        }
        return result;
    }

    private boolean inside(NodeHandle node, NodeHandle group) {
        for (NodeHandle p = grouping.getParent(node); p != null; p = grouping.getParent(p)) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }
}
