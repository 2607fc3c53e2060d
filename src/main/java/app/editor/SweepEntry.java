package app.editor;

import app.reflect.NodeHandle;
import app.util.DoubleCompare;

/**
 *  Pairs a node with its coordinate on the sweep line.
 */
final class SweepEntry implements Comparable {
  final double coordinate;
  final NodeHandle node;

  private SweepEntry(double coordinate, NodeHandle node) {
    this.coordinate = coordinate;
    this.node = node;
  }

  /**
   *  Compares this entry with another <code>SweepEntry</code> by coordinate.
   */
  public int compareTo(Object o) {
    // Throws ClassCastException for anything but a SweepEntry.
    SweepEntry e = (SweepEntry) o;
    // Only the coordinate is compared, so entries with equal coordinates rank as 0 whatever their
    // node.
    return DoubleCompare.compare(coordinate, e.coordinate);
  }

  /**
   *  Returns a string representation.
   */
  public String toString() {
    return "SweepEntry{" + "coordinate=" + coordinate + ", node=" + node + '}';
  }
}
