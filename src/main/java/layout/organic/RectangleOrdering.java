package layout.organic;

import app.reflect.DataMap;
import app.reflect.NodeHandle;

import java.awt.Rectangle;

/**
 * The rectangles of the nodes, by node index, and which nodes are on the top level (have no
 * parent in the parent map), as the placement comparator orders them.
 */
class RectangleOrdering {
  private final Rectangle[] rectangles;
  private final DataMap parents;

  RectangleOrdering(Rectangle[] rectangles, DataMap parents) {
    this.rectangles = rectangles;
    this.parents = parents;
  }

  static Rectangle[] getRectangles(RectangleOrdering ordering) {
    return ordering.rectangles;
  }

  static boolean isTopLevel(RectangleOrdering ordering, NodeHandle node) {
    // Without a parent map every node is top level, and so is a node whose entry is null.
    return ordering.parents == null || ordering.parents.get(node) == null;
  }
}
