/*
 * Builds a group hierarchy of the graph and walks its groups from the innermost outward. For each
 * chosen group with children, layoutMembers hides every node but the children, runs the layouter,
 * unhides everything, moves the children back to their old common centre, and drags each child's
 * inner members along. GroupNodeLayouter then fits each group node around its members.
 */
package app.layout.grouping;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.GraphHider;
import layout.grouping.GroupHierarchy;
import layout.grouping.GroupNodeLayouter;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Lays out the members of each group with its layouter, the innermost groups first: the layouter
 * sees only the group's children, which then keep their centre (inner members move along with
 * their group); at the end each group node is fitted around its members.
 */
public class GroupLayoutStage implements Layouter {
  private Layouter layouter;
  private GroupData groupData;

  public Layouter getLayouter() {
    return layouter;
  }

  public void setLayouter(Layouter layouter) {
    this.layouter = layouter;
  }

  /**
   * Null (the default) for all groups.
   */
  public GroupData getGroupData() {
    return groupData;
  }

  public void setGroupData(GroupData groupData) {
    this.groupData = groupData;
  }

  public boolean canLayout(GraphModelBase graph) {
    // With no layouter any graph is accepted, and doLayout then leaves the graph unchanged.
    return layouter == null || layouter.canLayout(graph);
  }

  public void doLayout(GraphModelBase graph) {
    if (layouter == null) {
      return;
    }
    GroupHierarchy hierarchy = new GroupHierarchy(graph);
    NodeList2 order = hierarchy.getDescendants(hierarchy.getRoot());
    // Reversing the descendant list gives the innermost-first walk, so an outer group's layout
    // sees inner groups already arranged.
    order.reverse();
    for (NodeCursorHandle nc = order.nodes(); nc.ok(); nc.next()) {
      NodeHandle group = nc.node();
      NodeList2 children = hierarchy.getChildren(group);
      // Plain nodes and empty groups are skipped; a null groupData selects every group.
      if (hierarchy.isGroupNode(group) && !children.isEmpty() && (groupData == null || groupData.getBool(group))) {
        layoutMembers(graph, hierarchy, children);
      }
    }
    hierarchy.dispose();
    // Group nodes are fitted only once, after every member layout has moved its nodes.
    new GroupNodeLayouter().doLayout(graph);
  }

  private void layoutMembers(GraphModelBase graph, GroupHierarchy hierarchy, NodeList2 children) {
    NodeHandle[] nodes = children.toNodeArray();
    HashSet shown = new HashSet(Arrays.asList(nodes));
    double[] x = new double[nodes.length];
    double[] y = new double[nodes.length];
    // Centres are recorded before the layout so each child's own movement can be measured
    // afterwards.
    for (int i = 0; i < nodes.length; i++) {
      x[i] = graph.getNodeCenterX(nodes[i]);
      y[i] = graph.getNodeCenterY(nodes[i]);
    }
    Rectangle2D before = app.layout.LayoutBounds.boundsOf(graph, children.nodes());
    GraphHider hider = new GraphHider(graph);
    // Iterating a copy of the node list keeps the walk independent of the hiding done inside it.
    for (NodeCursorHandle nc = new NodeList2(graph.nodes()).nodes(); nc.ok(); nc.next()) {
      if (!shown.contains(nc.node())) {
        hider.hide(nc.node());
      }
    }
    layouter.doLayout(graph);
    hider.unhideAll();
    Rectangle2D after = app.layout.LayoutBounds.boundsOf(graph, children.nodes());
    // Example: bounds centred at (100,50) before and (40,10) after give dx=60, dy=40, so every
    // child shifts back by that amount.
    double dx = before.getCenterX() - after.getCenterX();
    double dy = before.getCenterY() - after.getCenterY();
    for (int i = 0; i < nodes.length; i++) {
      graph.moveNode(nodes[i], dx, dy);
      // Descendants move by the child's total shift, from layout plus recentring, keeping their
      // place relative to it.
      app.layout.LayoutBounds.translate(graph, hierarchy.getDescendants(nodes[i]).nodes(),
          graph.getNodeCenterX(nodes[i]) - x[i], graph.getNodeCenterY(nodes[i]) - y[i]);
    }
  }
}
