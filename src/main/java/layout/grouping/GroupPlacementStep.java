package layout.grouping;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.layout.LayoutBounds;
import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * Moves all nodes of a group at the right position.
 */
class GroupPlacementStep implements GroupingStep {
  private final DataMap fixedLookup;
  private final GraphModelBase graph;
  private final Grouping groupInfo;
  private final GroupPlacer helper;

  GroupPlacementStep(
      final GroupPlacer helper,
      final GraphModelBase g,
      final Grouping groupInfo) {
    super();
    this.helper = helper;
    this.graph = g;
    this.groupInfo = groupInfo;

    final DataMap fixedTest = graph.getDataMap(GroupPlacer.fixedKey);
    // Without a fixed map, the fallback map decides which groups are accepted.
    fixedLookup = fixedTest != null ? fixedTest : new AlwaysTrueFilter(this);
  }

  public void apply(final NodeHandle groupNode) {
    // move the members back to their position relative to the group node
    final NodeList2 members = groupInfo.getGroupNodes(groupNode);
    // Requires an offset stored earlier for this group node by the fixed group step, otherwise
    // this throws.
    final Point2 offset = (Point2) GroupPlacer.getRelativePositions(helper)
      .get(groupNode);
    final Rectangle2D bounds = LayoutBounds.boundsOf(graph,
      members.nodes());
    // Shifts all members so that their bounding box again lies at the stored offset from the group
    // node.
    LayoutBounds.translate(graph, members.nodes(),
      graph.getNodeX(groupNode) + offset.x - bounds.getX(),
      graph.getNodeY(groupNode) + offset.y - bounds.getY());
  }

  /**
   * Returns whether this step should be applied to the nodes.
   * @return fixedLookup.getBool(groupNode) of type boolean.
   */
  public boolean accepts(final NodeHandle groupNode) {
    return fixedLookup.getBool(groupNode);
  }
}
