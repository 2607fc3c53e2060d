/*
 * Immutable holder pairing a node with its rectangle and fixed flag. The static accessors read a
 * given box's fields from outside, and getBounds returns the same rectangle as getRect.
 */
package layout.organic;

import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.NodeHandle;

final class NodeBox implements ScopedHolder {

  NodeBox(Listener bounds, boolean fixed, NodeHandle node) {
    this.bounds = bounds;
    this.fixed = fixed;
    this.node = node;
  }

  public Listener getRect() {
    return bounds;
  }

  static boolean isFixed(NodeBox box) {
    return box.fixed;
  }

  static NodeHandle getNode(NodeBox box) {
    return box.node;
  }

  static Listener getBounds(NodeBox box) {
    return box.bounds;
  }

  private final Listener bounds;
  private final boolean fixed;
  private final NodeHandle node;

  public Listener getBounds() {
    return getRect();
  }
}
