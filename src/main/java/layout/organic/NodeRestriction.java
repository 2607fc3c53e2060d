package layout.organic;

import app.reflect.DataMap;
import app.reflect.NodeHandle;
import layout.grouping.GroupHierarchy;

/**
 * Which nodes an organic layout may move (those of the subset map, all without one) and how deep
 * in the group tree each lies.
 */
class NodeRestriction {
  private final DataMap subset;
  private final GroupHierarchy hierarchy;

  NodeRestriction(DataMap subset, GroupHierarchy hierarchy) {
    this.subset = subset;
    this.hierarchy = hierarchy;
  }

  boolean isFree(NodeHandle node) {
    return subset == null || subset.getBool(node);
  }

  /**
   * The number of groups around the node.
   */
  int depthOf(NodeHandle node) {
    int depth = 0;
    // Counts parents up to the root: a top-level node has depth 0, a node in one group has depth
    // 1.
    for (NodeHandle n = hierarchy.getParent(node); n != null; n = hierarchy.getParent(n)) {
      depth++;
    }
    return depth;
  }

  /**
   * True for nodes inside a group that is itself inside another group, so depth 2 or more.
   */
  boolean isDeep(NodeHandle node) {
    return depthOf(node) > 1;
  }
}
