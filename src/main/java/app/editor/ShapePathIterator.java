/*
 * Path iterator over a linked chain of segments, where each step follows the segment's next link.
 * Each segment writes its own coordinates through the given transform, and iteration ends when the
 * link is null.
 */
package app.editor;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class ShapePathIterator implements PathIterator {
  private PathSegment segment;
  private final AffineTransform transform;
  private final int windingRule;

  ShapePathIterator(PathSegment segment, AffineTransform transform, int windingRule) {
    this.segment = segment;
    this.transform = transform;
    this.windingRule = windingRule;
  }

  public int currentSegment(float[] coords) {
    return segment.writeTo(coords, transform);
  }

  public int currentSegment(double[] coords) {
    return segment.writeTo(coords, transform);
  }

  public int getWindingRule() {
    return windingRule;
  }

  public boolean isDone() {
    return segment == null;
  }

  public void next() {
    segment = segment.next;
  }
}
