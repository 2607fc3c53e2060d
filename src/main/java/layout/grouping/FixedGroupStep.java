package layout.grouping;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.layout.LayoutBounds;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * Step that reconnects the edges of a fixed group to the group node
 * and remembers the position of the group members relative to the
 * group node.
 *
 *
 * @see #apply(NodeHandle)
 */
class FixedGroupStep implements GroupingStep {
  private final GroupPlacer helper;
  private final DataMap fixed;
  private final NodeList2 fixedNodes;
  // is only true if all children of parent are in fixed groups
  private final boolean[] allFixedNodes;
  private final Grouping groupInfo;
  private final GraphModelBase g;

  FixedGroupStep(
      final GroupPlacer helper,
      final DataMap fixed, final NodeList2 fixedNodes, final boolean[] allFixedNodes,
      final Grouping groupInfo, final GraphModelBase g) {
    super();
    this.helper = helper;
    this.fixed = fixed;
    this.fixedNodes = fixedNodes;
    this.allFixedNodes = allFixedNodes;
    this.groupInfo = groupInfo;
    this.g = g;
  }

  public void apply(final NodeHandle groupNode) {
    final boolean guard = Grouping.guard;
    // Outgoing edges are rerouted to end at the group node first, then incoming edges are rerouted
    // to start at it.
    EdgeCursor iter = groupInfo.getOutEdges(groupNode).edges();
    Edge2 e = null;
    NodeHandle neighbor = null;
    NodeHandle node = null;
    // true while a fetched edge still has to be handled by the second loop
    boolean edgePending;
    while (true) {
      if (iter.ok()) {
        e = iter.edge();
        neighbor = e.target();
        node = groupNode;
        if (guard) {
          edgePending = true;
          break;
        }
        if (neighbor != node) {
          // The original target is recorded before rerouting so it can be restored later.
          GroupPlacer.getOriginalTargets(helper).put(e, e.target());
          // keep the target point while the edge is reconnected
          final Point2 targetPoint = this.g.getEdgeTargetPoint(e);
          this.g.setEdgeStartAndEnd(e, e.source(), groupNode);
          // Rerouting would otherwise reset the port, so the saved target point is written back.
          this.g.setEdgeTargetPoint(e, targetPoint);
        }
        iter.next();
        if (!guard) {
          continue;
        }
      }
      iter = groupInfo.getInEdges(groupNode).edges();
      edgePending = false;
      break;
    }

    while (true) {
      if (edgePending) {
        if (neighbor != node) {
          // The original source is recorded before rerouting so it can be restored later.
          GroupPlacer.getOriginalSources(helper).put(e, e.source());
          // keep the source point while the edge is reconnected
          final Point2 sourcePoint = this.g.getEdgeSourcePoint(e);
          this.g.setEdgeStartAndEnd(e, groupNode, e.target());
          // The saved source point is written back after rerouting for the same reason.
          this.g.setEdgeSourcePoint(e, sourcePoint);
        }
        iter.next();
        if (!guard) {
          edgePending = false;
          continue;
        }
      } else if (iter.ok()) {
        e = iter.edge();
        neighbor = e.source();
        node = groupNode;
        edgePending = true;
        continue;
      }
      break;
    }

    final NodeList2 members = groupInfo.getGroupNodes(groupNode);
    final Rectangle2D bounds = LayoutBounds.boundsOf(g,
            members.nodes());
    // Offset of the members' bounding box from the group node, used later to place members back.
    final Point2 offset = new Point2(
            bounds.getX() - g.getNodeX(groupNode),
            bounds.getY() - g.getNodeY(groupNode)
    );
    GroupPlacer.getRelativePositions(helper).put(groupNode, offset);
  }

  /**
   * Returns whether this step should be applied to the node.
   * Fixed group nodes are collected.
   *
   * @return whether the given group node is fixed.
   */
  public boolean accepts(final NodeHandle groupNode) {
    // Collecting fixed groups is a side effect of this test.
    if (fixed.getBool(groupNode)) {
      fixedNodes.add(groupNode);
      return true;
    }
    // not all children are in fixed groups for this parent
    allFixedNodes[0] = false;
    return false;
  }
}
