package layout.grouping;

import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Tells whether a graph carries grouping: the group, node id and parent id maps.
 */
public class Grouping {
    public static boolean guard;

    public static boolean appliesTo(GraphHandle graph) {
        return graph.getDataMap(GroupingKeys.groupKey) != null
            && graph.getDataMap(GroupingKeys.nodeIdKey) != null
            && graph.getDataMap(GroupingKeys.parentNodeIdKey) != null;
    }

    private GraphHandle graph;

    /** The grouping of the graph, read from its group, node id and parent id maps. */
    public Grouping(GraphHandle graph) {
        this.graph = graph;
    }

    /** Whether the node is one of the group nodes. */
    public boolean isGroupMember(NodeHandle node) {
        return graph.getDataMap(GroupingKeys.groupKey).getBool(node);
    }

    public NodeHandle getParent(NodeHandle node) {
        Object parentId = graph.getDataMap(GroupingKeys.parentNodeIdKey).get(node);
        if (parentId == null) return null;
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (parentId.equals(graph.getDataMap(GroupingKeys.nodeIdKey).get(nc.node()))) return nc.node();
        }
        return null;
    }

    public NodeCursorHandle getChildren(NodeHandle group) {
        NodeList2 children = new NodeList2();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (getParent(nc.node()) == group) children.add(nc.node());
        }
        return children.nodes();
    }

    /** The innermost group holding both nodes, or null when only the top level does. */
    public NodeHandle groupOf(NodeHandle node, NodeHandle other) {
        for (NodeHandle g = getParent(node); g != null; g = getParent(g)) {
            for (NodeHandle h = getParent(other); h != null; h = getParent(h)) {
                if (g == h) return g;
            }
        }
        return null;
    }
}
