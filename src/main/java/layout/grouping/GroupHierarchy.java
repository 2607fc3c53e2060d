package layout.grouping;

import app.mirira.GraphModelBase;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

import java.util.HashMap;

/**
 * The group tree of a graph, read from its grouping maps when made. The root is null: its
 * children are the nodes without a parent in the graph.
 */
public class GroupHierarchy {
    /**
     * Holds an entry for every node of the graph; a null value means top level.
     */
    private final HashMap parents = new HashMap();
    private final HashMap children = new HashMap();
    private final DataMap groups;
    private GraphModelBase graph;

    public GroupHierarchy(GraphModelBase graph) {
        this.graph = graph;
        this.groups = graph.getDataMap(GroupingKeys.groupKey);
        DataMap ids = graph.getDataMap(GroupingKeys.nodeIdKey);
        DataMap parentIds = graph.getDataMap(GroupingKeys.parentNodeIdKey);
        HashMap byId = new HashMap();
        if (ids != null) {
            for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
                // Maps id to node. With duplicate ids, the node visited last wins.
                byId.put(ids.get(nc.node()), nc.node());
            }
        }
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle node = nc.node();
            // A missing parent-id map, a missing id map, or a parent id that matches no node all
            // give null, so the node lands at the top level.
            NodeHandle parent = parentIds == null ? null : (NodeHandle) byId.get(parentIds.get(node));
            parents.put(node, parent);
            // HashMap accepts the null key, so the top-level list is stored under null, the root.
            getChildren(parent).add(node);
        }
    }

    public NodeHandle getRoot() {
        return null;
    }

    public boolean isGroupNode(NodeHandle node) {
        return groups != null && node != null && groups.getBool(node);
    }

    public NodeHandle getParent(NodeHandle node) {
        return (NodeHandle) parents.get(node);
    }

    /**
     * Stores an empty list on the first request, so even a leaf gets an entry. The list returned
     * is the stored one, and adding to it changes the hierarchy.
     */
    public NodeList2 getChildren(NodeHandle node) {
        NodeList2 list = (NodeList2) children.get(node);
        if (list == null) {
            list = new NodeList2();
            children.put(node, list);
        }
        return list;
    }

    /**
     * All nodes below the node, level by level, the nearest first.
     */
    public NodeList2 getDescendants(NodeHandle node) {
        // Breadth-first: every child of a level comes before any grandchild.
        NodeList2 result = new NodeList2();
        NodeList2 level = getChildren(node);
        while (!level.isEmpty()) {
            NodeList2 next = new NodeList2();
            for (NodeCursorHandle nc = level.nodes(); nc.ok(); nc.next()) {
                result.add(nc.node());
                next.addAll(getChildren(nc.node()));
            }
            level = next;
        }
        return result;
    }

    /**
     * The edges from outside the group to the group node or a node inside it.
     */
    public NodeSet getIncomingEdges(NodeHandle group) {
        return crossingEdges(group, false);
    }

    /**
     * The edges from the group node or a node inside it to a node outside.
     */
    public NodeSet getOutgoingEdges(NodeHandle group) {
        return crossingEdges(group, true);
    }

    private NodeSet crossingEdges(NodeHandle group, boolean outgoing) {
        NodeSet result = new NodeSet();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            boolean in = isInside(e.source(), group);
            // Takes an edge only when exactly one end is inside; in == outgoing picks the
            // direction.
            if (in != isInside(e.target(), group) && in == outgoing) {
                result.add(e);
            }
        }
        return result;
    }

    private boolean isInside(NodeHandle node, NodeHandle group) {
        // The walk starts at the node itself, so the group counts as inside itself.
        for (NodeHandle n = node; n != null; n = getParent(n)) {
            if (n == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * The child of the group on the way up from the node, or null when the node is not inside
     * the group.
     */
    public NodeHandle findDescendant(NodeHandle node, NodeHandle group) {
        for (NodeHandle n = node; n != null; n = getParent(n)) {
            // A direct child returns itself. A null group yields the top-level ancestor. The group
            // itself yields null, because no node above it has the group as parent.
            if (getParent(n) == group) {
                return n;
            }
        }
        return null;
    }

    /**
     * The innermost group holding both nodes; null (the root) when there is none.
     */
    public NodeHandle getCommonAncestor(NodeHandle a, NodeHandle b) {
        // Starts at a's parent, so a itself is never returned, even when b lies inside a.
        for (NodeHandle n = getParent(a); n != null; n = getParent(n)) {
            if (isInside(b, n)) {
                return n;
            }
        }
        return null;
    }

    /**
     * Afterwards parents and children are empty and graph is null, so the edge queries cannot run.
     */
    public void dispose() {
        parents.clear();
        children.clear();
        graph = null;
    }
}
