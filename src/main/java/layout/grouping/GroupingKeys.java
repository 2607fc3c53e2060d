package layout.grouping;

/**
 * This interface provides public available data provider keys
 * for Grouping.
 */
public interface GroupingKeys {

  /**
   * Data provider key for the id of a node.
   */
  Object nodeIdKey = initNodeIdKey();

  /**
   * Data provider key for the id of the parent node of a node.
   */
  Object parentNodeIdKey = initParentNodeIdKey();

  /**
   * Data provider key for group nodes.
   */
  Object groupKey = initGroupKey();

  /**
   * Data provider key for the insets of group nodes.
   *
   * @see app.geom.LayoutInsets
   */
  Object groupNodeInsetsKey = initGroupNodeInsetsKey();

  /**
   * Data provider key for the minimum bounds of nodes.
   */
  Object minimumBoundsKey = initMinimumBoundsKey();

  /**
   * Keys are plain strings, so equal keys match by value across instances.
   */
  static Object initNodeIdKey() {
    return "y.layout.grouping.GroupingKeys.NODE_ID_DPKEY";
  }

  static Object initParentNodeIdKey() {
    return "y.layout.grouping.GroupingKeys.PARENT_NODE_ID_DPKEY";
  }

  static Object initGroupKey() {
    return "y.layout.grouping.GroupingKeys.GROUP_DPKEY";
  }

  /**
   * This key ends with a dot, unlike the other keys; data must be registered under exactly this
   * string.
   */
  static Object initGroupNodeInsetsKey() {
    return "y.layout.grouping.GroupingKeys.GROUP_NODE_INSETS_DPKEY.";
  }

  static Object initMinimumBoundsKey() {
    return "y.layout.grouping.GroupingKeys.MINIMUM_BOUNDS_DPKEY";
  }
}
