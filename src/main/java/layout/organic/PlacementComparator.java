/*
 * Orders nodes using their rectangles from a RectangleOrdering, indexed by node index. A top-level
 * and a non-top-level node whose x ranges overlap are ordered by vertical position. All other
 * pairs are ordered by rectangle center y, then by index with the higher index first.
 */
package layout.organic;

import app.reflect.NodeHandle;
import app.util.DoubleCompare;
import app.util.Orderable;

import java.awt.Rectangle;
import java.util.Comparator;

final class PlacementComparator implements Comparator, Orderable {

  PlacementComparator(RectangleOrdering ordering) {
    this.ordering = ordering;
  }

  public int compare(Object o1, Object o2) {
    NodeHandle firstElementNode = (NodeHandle) o1;
    Rectangle bounds1 = RectangleOrdering.getRectangles(ordering)[firstElementNode.getIndex()];
    NodeHandle secondElementNode = (NodeHandle) o2;
    Rectangle bounds2 = RectangleOrdering.getRectangles(ordering)[secondElementNode.getIndex()];
    boolean topLevelFirstElement = RectangleOrdering.isTopLevel(ordering, firstElementNode);
    if (
      topLevelFirstElement != RectangleOrdering.isTopLevel(ordering, secondElementNode)
      && bounds1.x <= bounds2.x + bounds2.width
	  && bounds1.x + bounds1.width >= bounds2.x)
	  {
      // With the first node top-level, it sorts after the second only when the second lies wholly
      // above it: second at y 0 height 10 and first at y 20 give 1; any vertical overlap gives -1.
      if (topLevelFirstElement) {
        return bounds2.y + bounds2.height < bounds1.y ? 1 : -1;
      }
      return bounds1.y + bounds1.height < bounds2.y ? -1 : 1;
    }
    int x = DoubleCompare.compare(bounds1.y + bounds1.height * 0.5d, bounds2.y + bounds2.height * 0.5d);
    if (x != 0) {
      return x;
    }
    // Arguments are reversed so the higher index comes first: indices 3 and 5 give a positive
    // result.
    return DoubleCompare.compare(((NodeHandle) o2).getIndex(), ((NodeHandle) o1).getIndex());
  }

  private final RectangleOrdering ordering;
}
