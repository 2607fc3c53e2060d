package layout.grouping;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.NodeMarker;

/**
 * Utility class that marks the members of a group and the edges
 * connecting a fixed group.
 */
class GroupSubtreeCollector {
  private Grouping groupInfo;
  private NodeMarker groupBuilder;
  private final GroupingData data;

  /**
   * Creates a new collector.
   *
   * @param data        the grouping data.
   * @param builder     used to create the marker for group members.
   * @param groupInfo   used to compute group members.
   */
  GroupSubtreeCollector(final GroupingData data, final GraphHandle builder, final Grouping groupInfo) {
    this.data = data;
    this.groupInfo = groupInfo;
    this.groupBuilder = new NodeMarker(builder);
  }

  /**
   * Marks all members of the given group node.
   *
   * @param groupNode   the group node whose members should be computed.
   */
  public void collectMembers(final NodeHandle groupNode) {
    final boolean guard = Grouping.guard;

    //  reset groupBuilder because a new group is started
    groupBuilder.reset();

    // check the precondition
    if (groupNode == null || GroupingData.isGroup(data, groupNode)) {
      // traverse subtree rooted at groupNode
      final NodeList2 accu = new NodeList2();
      final NodeList2 stack = new NodeList2(groupInfo.getChildren(groupNode));

      while (true) {
        boolean fixed;
        if (!stack.isEmpty()) {
          final NodeHandle node = stack.popNode();
          accu.add(node);

          fixed = GroupingData.isGroupMember(data, node, groupInfo);
          if (!guard) {
            // handle children of node
            if (fixed && GroupingData.isGroup(data, node)) {
              stack.addAll(groupInfo.getChildren(node));
            }
            continue;
          }
        } else {
          // add the members to the group markerSet
          groupBuilder.markAll(accu, true);
          // After the traversal, the test is applied to the group node itself.
          fixed = GroupingData.getFixedTest(data).test(groupNode);
        }
        if (fixed) {
          groupBuilder.mark(groupNode, true);
          final EdgeCursor edges = groupNode.edges();
          do {
            if (!edges.ok()) {
              return;
            }
            final Edge2 e = edges.edge();
            // Marks only non-fixed edges whose other end belongs to this group.
            if (!GroupingData.getFixedTest(data).test(e)
                && groupInfo.getGroupNode(e.opposite(groupNode), groupNode) != null) {
              // only add edges for valid entries
              groupBuilder.markEdge(e);
            }
            edges.next();
          } while (!guard);
          break;
        }
        return;
      }
    }
    // Groups that fail the precondition are explicitly unmarked.
    groupBuilder.mark(groupNode, false);
  }

  public void flush() {
    groupBuilder.flush();
  }
}
