/*
 * Holds one node's box for overlap removal: the node's bounds grown by half the stage's spacing on
 * every side, together with its fixed flag taken from the scope provider.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import app.geom.Listener;
import app.geom.Point2;
import app.geom.ScopedHolder;
import app.reflect.NodeHandle;

class NodeBounds implements ScopedHolder {

  NodeBounds(EnforceOverlapRemovalStage stage, NodeHandle node, GraphModelBase graph, boolean fixed) {
    this.stage = stage;
    this.node = node;
    this.bounds = expandBounds(graph.getNodeBounds(node), EnforceOverlapRemovalStage.spacingOf(stage) * 0.5d);
    this.fixed = fixed;
  }

  public Listener getRect() {
    return bounds;
  }

  public boolean isFixed() {
    return fixed;
  }

  public NodeHandle getNode() {
    return node;
  }

  /**
   * Bounds at (10,20) sized 30 by 40 with spacing2 3 give (7,17) sized 36 by 46. Two grown boxes
   * that just touch leave the original bounds one full spacing apart.
   */
  private Listener expandBounds(Listener bounds, double spacing2) {
    Point2 xlocation = bounds.getLocation();
    return
      new Listener(
        xlocation.getX() - spacing2,
        xlocation.getY() - spacing2,
        bounds.getWidth() + 2.0d * spacing2,
        bounds.getHeight() + 2.0d * spacing2);
  }

  private final EnforceOverlapRemovalStage stage;
  private final NodeHandle node;
  private final Listener bounds;
  private final boolean fixed;

  public Listener getBounds() {
    return getRect();
  }
}
