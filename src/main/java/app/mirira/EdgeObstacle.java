/*
 * Represents one straight edge segment as a routing obstacle. Its bounds are the segment's extent
 * grown by the edge width (only half of it for axis-parallel segments) plus the node-to-edge
 * distance, and getBox builds the box used for lookups from those bounds on first request. The
 * query methods ask whether a candidate route or segment comes closer than a clearance made from
 * both widths and the larger spacing. checkConflict classifies another edge obstacle as
 * coincident, too close or sharing an end node by returning flags, and returns null when there is
 * no conflict.
 */
package app.mirira;

import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * Obstacle representation of an edge.
 */
class EdgeObstacle extends Obstacle
{
  private final Edge2 edge;
  private Point2 sourcePoint;
  private Point2 targetPoint;
  /**
   * The constructor sets width and height, and updateBounds never changes them. height holds the
   * node-to-edge distance given at construction, and computeClearance uses it as this obstacle's
   * own spacing.
   */
  private double width;
  private double height;
  private double minX;
  private double minY;
  private double maxX;
  private double maxY;

  /**
   * Cached lookup box. It is null until getBox builds it, and updateBounds resets it to null.
   */
  private Listener box;

  /**
   * Creates a new EdgeObstacle instance with the specified attributes.
   */
  EdgeObstacle(Edge2 edge, double width, double nodeToEdgeDistance) {
    this.edge = edge;
    this.width = width;
    this.height = nodeToEdgeDistance;
  }

  /**
   * Creates a new EdgeObstacle instance with the specified attributes.
   */
  EdgeObstacle(Edge2 edge, Point2 sourcePoint, Point2 targetPoint, double width, double nodeToEdgeDistance) {
    this(edge, width, nodeToEdgeDistance);
    updateBounds(sourcePoint, targetPoint, width, nodeToEdgeDistance);
  }

  void updateBounds(Point2 sourcePoint, Point2 targetPoint, double width, double nodeToEdgeDistance) {
    this.sourcePoint = sourcePoint;
    this.targetPoint = targetPoint;
    this.box = null;

    // axis-parallel segments only need half the width on each side
    boolean axisParallel = RoutingUtil.isHorizontal(sourcePoint, targetPoint) || RoutingUtil.isVertical(sourcePoint, targetPoint);
    // Example: a horizontal segment from (0,0) to (10,0) with width 4 and distance 2 gets w = 2,
    // so minX = -4, maxX = 14, minY = -4 and maxY = 4; a diagonal segment is grown by the full
    // width 4.
    double widthFactor = axisParallel ? 0.5 : 1;
    double w = width * widthFactor;
    minX = Math.min(sourcePoint.x, targetPoint.x) - w - nodeToEdgeDistance;
    minY = Math.min(sourcePoint.y, targetPoint.y) - w - nodeToEdgeDistance;
    maxX = Math.max(sourcePoint.x, targetPoint.x) + w + nodeToEdgeDistance;
    maxY = Math.max(sourcePoint.y, targetPoint.y) + w + nodeToEdgeDistance;
  }

  public Edge2 getItem() {
    return edge;
  }

  public Point2 getSource() {
    return sourcePoint;
  }

  public Point2 getTarget() {
    return targetPoint;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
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

  public boolean routeBetween(
    Edge2 od,
    double odWidth,
    double nodeToEdgeDistance,
    RoutingSegment stx,
    NodeFlags interferingFlags
  ) {
    // The spacing part of the clearance applies when no flags are given or the flags are not
    // marked; marked flags leave only the half widths.
    boolean enteringFlag = interferingFlags == null || !NodeFlags.isMarked(interferingFlags);
    double distance = computeClearance(odWidth, nodeToEdgeDistance, enteringFlag);
    return stx.intersects(sourcePoint, targetPoint, distance);
  }

  boolean overlapsSegment(
    Edge2 od,
    double odWidth,
    double nodeToEdgeDistance,
    Point2 sp,
    Point2 tp,
    NodeFlags interferingFlags
  ) {
    boolean enteringFlag = interferingFlags == null || !NodeFlags.isMarked(interferingFlags);
    double distance = computeClearance(odWidth, nodeToEdgeDistance, enteringFlag);
    double actual = RoutingUtil.segmentDistance(
        getSource().x, getSource().y,
        getTarget().x, getTarget().y,
        sp.x, sp.y,
        tp.x, tp.y);
    // A distance of exactly zero counts as an overlap even when the clearance is zero.
    return actual == 0 || actual < distance;
  }

  NodeFlags checkConflict(EdgeObstacle obstacle, EdgeObstacle[][] odObstacles) {
    // An edge obstacle never conflicts with another obstacle of the same edge.
    if(obstacle.getItem() == getItem()) {
      return null;
    }

    double actual = RoutingUtil.segmentDistance(
        getSource().x, getSource().y,
        getTarget().x, getTarget().y,
        obstacle.getSource().x, obstacle.getSource().y,
        obstacle.getTarget().x, obstacle.getTarget().y);

    // Segments that touch or cross, closer than 0.001, are flagged both selected and marked.
    if(actual < 0.001) {
      NodeFlags nodeFlags = new NodeFlags();
      NodeFlags.setSelected(nodeFlags, true);
      NodeFlags.setMarked(nodeFlags, true);
      return nodeFlags;
    }

    double distance = computeClearance(obstacle.getWidth(), obstacle.getHeight(), true);
    // Sharing an end node is a conflict at any distance. Using at least 0.001 keeps the threshold
    // above the touching case handled before.
    if(actual < Math.max(0.001, distance) || sharesEndpointNode(this, obstacle)) {
      NodeFlags nodeFlags = new NodeFlags();
      NodeFlags.setMarked(nodeFlags, true);
      return nodeFlags;
    } else {
      return null; // No crossing and no sharing of a node.
    }
  }

  private boolean sharesEndpointNode(final EdgeObstacle a,final EdgeObstacle b) {
    Edge2 ea = a.getItem();
    Edge2 eb = b.getItem();
    if(ea == null || eb == null) {
      return false;
    }
    final GraphModelBase igd = (GraphModelBase) ea.getGraph();

    // Returns early when the two edges have no end node in common, so the port lookups below run
    // only for adjacent edges.
    if(ea.source() != eb.source()
        && ea.source() != eb.target()
        && ea.target() != eb.source()
        && ea.target() != eb.target()) {
      return false;
    }

    Point2 sa = igd.getEdgeSourcePoint(ea);
    Point2 ta = igd.getEdgeTargetPoint(ea);

    Point2 sb = igd.getEdgeSourcePoint(eb);
    Point2 tb = igd.getEdgeTargetPoint(eb);

    // A segment qualifies only if one of its points lies within 0.001 of its edge's source or
    // target port, that is, it is the first or last piece of the edge; both segments must qualify.
    boolean sourceAndTargetValid = Point2.distance(sa, a.sourcePoint) < 0.001 || Point2.distance(sa, a.targetPoint) < 0.001
      || Point2.distance(ta, a.sourcePoint) < 0.001 || Point2.distance(ta, a.targetPoint) < 0.001;
    boolean sourceAndTargetObstacle = Point2.distance(sb, b.sourcePoint) < 0.001 || Point2.distance(sb, b.targetPoint) < 0.001
      || Point2.distance(tb, b.sourcePoint) < 0.001 || Point2.distance(tb, b.targetPoint) < 0.001;

    return sourceAndTargetValid && sourceAndTargetObstacle;
  }

  /**
   * Example: width 4, height 10, otherW 2 and otherD 6 with enteringFlag set give max(0, 10 - 0.5)
   * = 9.5 plus 1 + 2, so 12.5. Without the flag the result is 3.
   */
  double computeClearance(double otherW, double otherD, boolean enteringFlag) {
    double distance = 0;
    if(enteringFlag) {
      distance = Math.max(0, Math.max(height, otherD) - 0.5);
    }
    distance += otherW * 0.5 + width * 0.5;
    return distance;
  }

  /**
   * Returns 1 for edge obstacles; NodeObstacle returns 0.
   */
  public int getType() {
    return 1;
  }

  public Listener getBox() {
    if(box == null) {
      // The box is cached on first use. A later updateBounds call clears it so it is rebuilt.
      box = new Listener(getMinX(), getMinY(), getMaxX() - getMinX(), getMaxY() - getMinY());
    }
    return box;
  }

  static double widthOf(EdgeObstacle e) {
    return e.width;
  }

  static double heightOf(EdgeObstacle e) {
    return e.height;
  }
}
