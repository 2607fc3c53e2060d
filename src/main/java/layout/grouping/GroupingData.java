package layout.grouping;

import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

import java.util.function.Predicate;

/**
 * The grouping maps of a graph as a fixed-group pass reads them, with the test telling which
 * nodes and edges stay fixed.
 */
class GroupingData {
  private final DataMap nodeIds;
  private final DataMap groups;
  private final Predicate fixedTest;

  GroupingData(GraphHandle graph, Predicate fixedTest) {
    // The maps are fetched once; a map the graph gets later is not seen.
    this.nodeIds = graph.getDataMap(GroupingKeys.nodeIdKey);
    this.groups = graph.getDataMap(GroupingKeys.groupKey);
    this.fixedTest = fixedTest;
  }

  static DataMap getNodeIds(GroupingData data) {
    return data.nodeIds;
  }

  static Predicate getFixedTest(GroupingData data) {
    return data.fixedTest;
  }

  static boolean isGroup(GroupingData data, NodeHandle node) {
    // Without a group map, no node is a group.
    return data.groups != null && data.groups.getBool(node);
  }

  /**
   * Whether the node lies inside a group.
   */
  static boolean isGroupMember(GroupingData data, NodeHandle node, Grouping grouping) {
    // Asks about the node's parent through grouping's id maps; data itself is not read.
    return grouping.getParent(node) != null;
  }
}
