/*
 * Sets a lower and upper weight on each node's NodeForce from a NodeRestriction, visiting the
 * graph's nodes once. Restricted nodes get fixed weights. Free nodes take clamped values from the
 * bound data providers when either provider exists; otherwise deep nodes are scaled by depth. With
 * bound providers present, the context's restrictions are cleared and the method returns early;
 * otherwise the free-node count is stored.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import layout.organic.core.NodeForce;
import layout.organic.core.OrganicGraph;
import layout.organic.core.PlacementStage;
import layout.organic.core.StageContext;

class ConstraintWeightApplier implements PlacementStage {

  ConstraintWeightApplier(NodeRestriction restrictions) {
    this.restrictions = restrictions;
  }

  public void apply(OrganicGraph organicGraph, StageContext context) {
    boolean shortList = OrganicLayouter.skipFlag;
    GraphModelBase graph = context.getGraph();
    if (restrictions != null) {
      DataMap m = graph.getDataProvider(OrganicLayouter.LOWER_BOUND_KEY);
      DataMap n = graph.getDataProvider(OrganicLayouter.UPPER_BOUND_KEY);
      boolean boo = n != null || m != null;
      int c = graph.nodeCount();
      NodeCursorHandle nodes = graph.nodeCursor();
      while (nodes.valid()) {
        NodeHandle node = nodes.current();
        NodeForce force = context.forceFor(node);
        boolean free = restrictions.isFree(node);
        if (shortList) {
          break;
        }
        if (!free) {
          force.setLower(1.0d);
          force.setUpper(0.0d);
          // Counting down from the total leaves c equal to the number of free nodes, which
          // setNodeCount receives.
          c--;
        } else if (boo) {
          force.setLower(m == null ? 0.0d : Math.max(0.0D, m.getDouble(node)));
          // A missing provider falls back to 0 for lower and 1 for upper. Upper is clamped into
          // 0..1, so a stored 1.7 becomes 1.0 and -0.2 becomes 0.0; lower is only raised to at
          // least 0.
          force.setUpper(n == null ? 1.0d : Math.min(1.0d, Math.max(0.0d, n.getDouble(node))));
        } else if (restrictions.isDeep(node)) {
          int depth = restrictions.depthOf(node);
          // Depth d divides upper by d squared and sets lower to 1 - 1/d². Depth 2 quarters upper
          // and gives lower 0.75; depth 1 leaves upper unchanged and gives lower 0.
          force.setUpper(force.getUpper() / (depth * depth));
          force.setLower(1.0d - 1.0d / (depth * depth));
        }
        nodes.next();
        if (shortList) {
          break;
        }
      }
      if (boo) {
        context.clearRestrictions();
        if (!shortList) {
        return;
        }
      }
      context.setNodeCount(c);
    }
  }

  private NodeRestriction restrictions;
}
