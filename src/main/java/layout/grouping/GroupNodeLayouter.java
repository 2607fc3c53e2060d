/*
 * Builds a GroupHierarchy from the graph's grouping maps and collects every node below the root.
 * It then walks them deepest first and gives each group node that has children the size and
 * location of the rectangle its BoundsProvider returns. The hierarchy is disposed at the end.
 */
package layout.grouping;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * Gives each group node that has children the bounds its bounds provider computes around them,
 * the innermost groups first, so an outer group encloses its inner groups' final bounds.
 */
public class GroupNodeLayouter implements Layouter {
    private boolean includeEmptyGroups;
    private BoundsProvider boundsProvider = new DefaultBoundsProvider();

    public boolean isIncludeEmptyGroups() {
        return includeEmptyGroups;
    }

    public void setIncludeEmptyGroups(boolean includeEmptyGroups) {
        this.includeEmptyGroups = includeEmptyGroups;
    }

    public BoundsProvider getBoundsProvider() {
        return boundsProvider;
    }

    /**
     * Not checked for null; a null provider fails in doLayout once a group node with children is
     * met.
     */
    public void setBoundsProvider(BoundsProvider boundsProvider) {
        this.boundsProvider = boundsProvider;
    }

    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        GroupHierarchy hierarchy = new GroupHierarchy(graph);
        NodeList2 nodes = hierarchy.getDescendants(hierarchy.getRoot());
        // getDescendants lists nodes level by level, nearest first. Reversed, all depth-3 nodes
        // come before depth 2 and those before depth 1, so a parent's bounds are computed from its
        // child groups' new boxes.
        nodes.reverse();
        for (NodeCursorHandle nc = nodes.nodes(); nc.ok(); nc.next()) {
            NodeHandle node = nc.node();
            NodeList2 children = hierarchy.getChildren(node);
            // Plain nodes and groups without children keep their size and place.
            if (hierarchy.isGroupNode(node) && !children.isEmpty()) {
                Rectangle2D r = boundsProvider.computeBounds(graph, node, children);
                graph.setNodeSizeXY(node, r.getWidth(), r.getHeight());
                graph.setNodeLocationXY(node, r.getX(), r.getY());
            }
        }
        hierarchy.dispose();
    }
}
