package layout.organic;

import java.util.Comparator;

/**
 * Orders layout nodes by x, then by y.
 */
class NodeCoordinateComparator implements Comparator {
  public int compare(Object o1, Object o2) {
    LayoutNode a = (LayoutNode) o1;
    LayoutNode b = (LayoutNode) o2;
    // Double.compare gives a total order, with NaN after all numbers and -0.0 before 0.0.
    int c = Double.compare(a.getX(), b.getX());
    return c != 0 ? c : Double.compare(a.getY(), b.getY());
  }
}
