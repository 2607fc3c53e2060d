package app.graph.labels;

import app.geom.Point2;

/**
 * The point a label is anchored to.
 */
public class LabelAnchor {
  private final Point2 point;

  /**
   * Point2 has final coordinates, so the anchor's point stays as given.
   */
  public LabelAnchor(Point2 point) {
    this.point = point;
  }

  public Point2 getPoint() {
    return point;
  }
}
