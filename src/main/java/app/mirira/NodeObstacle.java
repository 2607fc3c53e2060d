/*
 * Represents a node as a routing obstacle with four precomputed boxes: the bare node box, the box
 * grown by its insets, the box grown by the node-to-edge distance, and a padded box grown on each
 * side by the larger of inset and distance. The padded box gives the obstacle's bounds and its
 * lookup box. The flags checkConflict records for an edge later decide which of the other boxes
 * the route checks test against, so a flagged edge may run closer to the node than the padding
 * allows.
 */
package app.mirira;

import app.geom.Listener;
import app.geom.Geometry;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * Obstacle representation of a node.
 */
class NodeObstacle extends Obstacle
{
  private final NodeHandle node;
  private final double minX;
  private final double maxX;
  private final double minY;
  private final double maxY;

  private final Listener paddedBox;
  private final Listener insetBox;
  private final Listener expandedBox;
  private final Listener baseBox;

  NodeObstacle(NodeHandle node, Listener theBox, Margins insets, double nodeToEdgeDistance) {
    this.node = node;
    baseBox = theBox;
    // null when the insets equal Margins.NONE; selectBox then falls back to the bare box.
    insetBox = Margins.NONE.equals(insets) ? null : new Listener(
        theBox.getX() - insets.left,
        theBox.getY() - insets.top,
        theBox.getWidth() + insets.left + insets.right,
        theBox.getHeight() + insets.top + insets.bottom);
    // null when the distance is zero; selectBox then falls back to the bare box.
    expandedBox = nodeToEdgeDistance == 0 ? null : new Listener(
        theBox.getX() - nodeToEdgeDistance,
        theBox.getY() - nodeToEdgeDistance,
        theBox.getWidth() + nodeToEdgeDistance * 2,
        theBox.getHeight() + nodeToEdgeDistance * 2);

    if(insetBox == null && expandedBox == null) {
      paddedBox = theBox;
    } else {
      // Example: left inset 5, other insets 0 and distance 3 give padding 5 on the left and 3 on
      // the other three sides.
      final double pl = Math.max(insets.left, nodeToEdgeDistance);
      final double pr = Math.max(insets.right, nodeToEdgeDistance);
      final double pt = Math.max(insets.top, nodeToEdgeDistance);
      final double pb = Math.max(insets.bottom, nodeToEdgeDistance);
      paddedBox = new Listener(
          theBox.getX() - pl,
          theBox.getY() - pt,
          theBox.getWidth() + pl + pr,
          theBox.getHeight() + pt + pb);
    }
    minX = paddedBox.getX();
    maxX = paddedBox.getX() + paddedBox.getWidth();
    minY = paddedBox.getY();
    maxY = paddedBox.getY() + paddedBox.getHeight();
  }

  public NodeHandle getItem() {
    return node;
  }

  public double getMinX() {
    return minX;
  }

  public double getMaxX() {
    return maxX;
  }

  public double getMinY() {
    return minY;
  }

  public double getMaxY() {
    return maxY;
  }

  public int getType() {
    return 0;
  }

  public boolean routeBetween(
    Edge2 od,
    double odWidth,
    double nodeToEdgeDistance,
    RoutingSegment stx,
    NodeFlags interferingFlags
  ) {
    Listener obsBox = selectBox(interferingFlags);

    // The box is widened by half the edge width, less a 0.001 tolerance, so the segment is tested
    // as if it had the edge's thickness.
    double dist = odWidth * 0.5 - 0.001;
    return stx.intersects(obsBox, dist);
  }

  boolean overlapsSegment(
    Edge2 od,
    double odWidth,
    double nodeToEdgeDistance,
    Point2 sp,
    Point2 tp,
    NodeFlags interferingFlags
  ) {
    final double dist = odWidth * 0.5 - 0.001;
    final Listener obsBox = selectBox(interferingFlags);
    return Geometry.rectangleIntersectsSegment(obsBox.x - dist, obsBox.y - dist, obsBox.x + obsBox.width + dist, obsBox.y + obsBox.height + dist, sp.x, sp.y, tp.x, tp.y);
  }

  private Listener selectBox(NodeFlags interferingFlags) {
    // Blocked and marked together select the bare node; marked alone selects the inset box;
    // blocked alone selects the distance box; neither selects the padded box.
    if(NodeFlags.isBlocked(interferingFlags) && NodeFlags.isMarked(interferingFlags)) {
      return baseBox;
    } else if(NodeFlags.isMarked(interferingFlags)) {
      return insetBox != null ? insetBox : baseBox;
    } else if(NodeFlags.isBlocked(interferingFlags)) {
      return expandedBox != null ? expandedBox : baseBox;
    } else {
      return paddedBox;
    }
  }

  NodeFlags checkConflict(EdgeObstacle obstacle, EdgeObstacle[][] odObstacles) {
    // For the end nodes of the edge, all three flags are set, so later checks test only the bare
    // node box.
    if(RoutingUtil.isEndNode(obstacle, this, odObstacles[obstacle.getItem().index()])) {
      return new NodeFlags(true, true, true); // Source and target node of the edge obstacle.
    } else {
      double dist = obstacle.getWidth() * 0.5 - 0.001;
      Point2 source = obstacle.getSource();
      Point2 target = obstacle.getTarget();
      // A segment that misses the widened padded box is no conflict, and the method returns null.
      if(Geometry.rectangleIntersectsSegment(paddedBox.x - dist, paddedBox.y - dist, paddedBox.x + paddedBox.width + dist, paddedBox.y + paddedBox.height + dist, source.x, source.y, target.x, target.y)) {
        NodeFlags nodeFlags = new NodeFlags();
        // If there is no separate inset or distance box, or the segment reaches the bare node, all
        // three flags are set at once.
        if (expandedBox == null && insetBox == null ||
            Geometry.rectangleIntersectsSegment(baseBox.x - dist, baseBox.y - dist, baseBox.x + baseBox.width + dist, baseBox.y + baseBox.height + dist, source.x, source.y, target.x, target.y)){
          NodeFlags.setSelected(nodeFlags, true);
          NodeFlags.setBlocked(nodeFlags, true);
          NodeFlags.setMarked(nodeFlags, true);
          return nodeFlags;
        }
        // Reaching the distance box sets marked and reaching the inset box sets blocked, so both
        // may be set. A segment that reaches only a corner of the padded box outside both boxes
        // gets flags with none set.
        if (expandedBox != null && Geometry.rectangleIntersectsSegment(expandedBox.x - dist, expandedBox.y - dist, expandedBox.x + expandedBox.width + dist, expandedBox.y + expandedBox.height + dist, source.x, source.y, target.x, target.y)){
          NodeFlags.setMarked(nodeFlags, true);
        }
        if (insetBox != null&& Geometry.rectangleIntersectsSegment(insetBox.x - dist, insetBox.y - dist, insetBox.x + insetBox.width + dist, insetBox.y + insetBox.height + dist, source.x, source.y, target.x, target.y)){
          NodeFlags.setBlocked(nodeFlags, true);
        }
        return nodeFlags;
      }
    }
    return null;
  }

  public Listener getBox() {
    return paddedBox;
  }

  /**
   * Gives the bare node box, whereas getBox gives the padded one.
   */
  static Listener boxOf(NodeObstacle nodeObstacle) {
    return nodeObstacle.baseBox;
  }
}
