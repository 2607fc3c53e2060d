package layout.organic;

import app.reflect.NodeHandle;

/**
 * A node box as the node spacing layout moves it: its centre, its size grown by the spacing and
 * whether it keeps its place.
 */
class LayoutNode {
  private final NodeHandle node;
  private double x;
  private double y;
  private final double width;
  private final double height;
  private final boolean fixed;

  /**
   * The size is stored as given; growing it by the spacing is the caller's job.
   */
  LayoutNode(NodeHandle node, double x, double y, double width, double height, boolean fixed) {
    this.node = node;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.fixed = fixed;
  }

  /**
   * Whether the two boxes overlap.
   */
  static boolean areAdjacent(LayoutNode a, LayoutNode b) {
    // The comparison is strict, so touching boxes do not count. Example: centres 10 apart with
    // widths 8 and 12 give a half sum of 10, so there is no overlap.
    return Math.abs(a.x - b.x) < (a.width + b.width) / 2 && Math.abs(a.y - b.y) < (a.height + b.height) / 2;
  }

  NodeHandle getNode() {
    return node;
  }

  double getX() {
    return x;
  }

  void setX(double x) {
    this.x = x;
  }

  double getY() {
    return y;
  }

  void setY(double y) {
    this.y = y;
  }

  double getWidth() {
    return width;
  }

  double getHeight() {
    return height;
  }

  boolean isFixed() {
    return fixed;
  }
}
