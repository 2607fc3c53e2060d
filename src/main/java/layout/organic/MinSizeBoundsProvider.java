/*
 * Wraps another BoundsProvider. Only for nodes with an empty outgoing list, it widens the
 * delegate's rectangle to at least 1 by 1 and recenters it on the node's center, changing that
 * rectangle in place.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import layout.grouping.BoundsProvider;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

final class MinSizeBoundsProvider implements BoundsProvider {

  public MinSizeBoundsProvider(BoundsProvider delegate) {
    this.delegate = delegate;
  }

  public Rectangle2D computeBounds(GraphModelBase graph, NodeHandle node, NodeList2 outgoing) {
    if (outgoing.isEmpty()) {
      Rectangle2D bounds = delegate.computeBounds(graph, node, outgoing);
      double cx = graph.getNodeCenterX(node);
      double cy = graph.getNodeCenterY(node);
      double w = Math.max(1.0d, bounds.getWidth());
      double h = Math.max(1.0d, bounds.getHeight());
      // A 0 by 4 result for a node centered at (10,10) becomes the frame (9.5, 8, 1, 4).
      bounds.setFrame(cx - 0.5d * w, cy - 0.5d * h, w, h);
      return bounds;
    }
    return delegate.computeBounds(graph, node, outgoing);
  }

  private final BoundsProvider delegate;
}
