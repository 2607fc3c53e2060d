package app.mirira;

import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import layout.grouping.GroupingKeys;

/**
 * The groups of the nodes of a layout graph.
 */
public final class NodeGroups {
    private NodeGroups() {
    }

    /**
     * The nodes with the same parent group as the node (by the grouping's parent id map), the node
     * alone when the graph has no grouping or the node no parent.
     */
    public static NodeList2 getNodeGroup(GraphModelBase graph, NodeHandle node) {
        NodeList2 group = new NodeList2();
        DataMap parents = graph.getDataMap(GroupingKeys.parentNodeIdKey);
        Object parent = parents == null ? null : parents.get(node);
        if (parent == null) {
            group.add(node);
            return group;
        }
        // Scans every node, so each call is linear in the graph size. The result keeps graph order
        // and includes the node itself.
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (parent.equals(parents.get(nc.node()))) {
                group.add(nc.node());
            }
        }
        return group;
    }
}
