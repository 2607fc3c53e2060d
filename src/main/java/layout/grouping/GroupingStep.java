package layout.grouping;

import app.reflect.NodeHandle;

/**
 * Step that can be performed on a node to place its children correctly.
 * Can be filtered with the {@link #accepts(NodeHandle)} method.
 */
interface GroupingStep {

  /**
   * Apply this step to the given group node.
   *
   * @param groupNode the group node to apply this step to.
   */
  void apply(NodeHandle groupNode);

  /**
   * Returns whether this step can be applied to the given node.
   *
   * @param groupNode the node to test.
   *
   * @return whether this step can be applied to the node
   */
  boolean accepts(NodeHandle groupNode);
}
