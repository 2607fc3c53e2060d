package layout.grouping;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * Tells whether a graph carries grouping: the group, node id and parent id maps.
 */
public class Grouping {
    public static boolean guard;

    /**
     * All three maps are needed; if any is missing, grouping does not apply.
     */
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
        // Assumes appliesTo holds; the group map must be present.
        return graph.getDataMap(GroupingKeys.groupKey).getBool(node);
    }

    public NodeHandle getParent(NodeHandle node) {
        // Scans all nodes on every call, and the first node with the matching id wins. A node with
        // no parent id, or an id no node has, is top level.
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
            // A null group yields the top-level nodes. Each getParent call scans all nodes, so
            // this costs quadratic time.
            if (getParent(nc.node()) == group) children.add(nc.node());
        }
        return children.nodes();
    }

    /** The innermost group holding both nodes, or null when only the top level does. */
    public NodeHandle groupOf(NodeHandle node, NodeHandle other) {
        // Both walks start at the parents, so neither node is ever returned itself. The first
        // match going up from node is the innermost shared group.
        for (NodeHandle g = getParent(node); g != null; g = getParent(g)) {
            for (NodeHandle h = getParent(other); h != null; h = getParent(h)) {
                if (g == h) return g;
            }
        }
        return null;
    }

    // --- fixed groups: members, crossing edges ---

    /** All nodes inside the group, at any depth. */
    public NodeList2 getGroupNodes(NodeHandle group) {
        NodeList2 result = new NodeList2();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            // A null group takes every node, since each upward walk ends at a node whose parent is
            // null. The group itself is never included.
            if (getGroupNode(nc.node(), group) != null) result.add(nc.node());
        }
        return result;
    }

    /** The child of the group on the way up from the node, or null when the node is not inside. */
    public NodeHandle getGroupNode(NodeHandle node, NodeHandle group) {
        for (NodeHandle n = node; n != null; n = getParent(n)) {
            // The group itself gives null: no node above it has the group as parent.
            if (getParent(n) == group) return n;
        }
        return null;
    }

    /** The edges from outside to the group node or a node inside it. */
    public NodeSet getOutEdges(NodeHandle group) {
        return crossingEdges(group, false);
    }

    /** The edges from the group node or a node inside it to outside. */
    public NodeSet getInEdges(NodeHandle group) {
        return crossingEdges(group, true);
    }

    private NodeSet crossingEdges(NodeHandle group, boolean fromInside) {
        NodeSet result = new NodeSet();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // Unlike getGroupNode alone, this counts the group node as inside.
            boolean source = ec.edge().source() == group || getGroupNode(ec.edge().source(), group) != null;
            boolean target = ec.edge().target() == group || getGroupNode(ec.edge().target(), group) != null;
            // Only edges with exactly one end inside count; fromInside picks the direction.
            if (source != target && source == fromInside) result.add(ec.edge());
        }
        return result;
    }
}
