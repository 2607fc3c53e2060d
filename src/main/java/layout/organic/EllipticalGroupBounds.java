package layout.organic;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import layout.grouping.DefaultBoundsProvider;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Group bounds calculator that encloses the nodes of a group in an ellipse.
 * If the graph provides a data provider for {@link #shapePointProviderKey} that maps a node
 * to a {@link ShapePointProvider} returning a non-empty list of points for that node,
 * those points are enclosed instead of the corners of the node.
 */
public class EllipticalGroupBounds extends DefaultBoundsProvider {
  /**
   * The key of the data provider that maps nodes to {@link ShapePointProvider} instances.
   */
  public final static Object shapePointProviderKey = "y.layout.organic.EllipticalGroupBoundsCalculator#SHAPE_POINT_PROVIDER_DPKEY";

  public Rectangle2D computeBounds(GraphModelBase layoutGraph, NodeHandle node, NodeList2 nodes) {
    final boolean assertOption = OrganicLayouter.assertOption;
    // Without this data provider every node is covered by its box corners.
    final DataMap shapePointProvider = layoutGraph.getDataProvider(shapePointProviderKey);
    Rectangle2D result = super.computeBounds(layoutGraph, node, nodes);
    // The ellipse starts as a 1 by 1 frame whose corner is at the center of the default bounds,
    // and only grows from there.
    Ellipse2D.Double hitArea = new Ellipse2D.Double(result.getCenterX(), result.getCenterY(), 1.0, 1.0);

    // Construct the hit area describing all relevant nodes.
    NodeCursorHandle neighborCursor = nodes.nodes();
    while (neighborCursor.ok()) {
      NodeHandle relevantNode = neighborCursor.node();
      boolean pointsUsed = false;

      if (shapePointProvider != null) {
        ShapePointProvider pointProvider = (ShapePointProvider) shapePointProvider.get(relevantNode);
        if (pointProvider != null) {
          List points = pointProvider.getShapePoints(layoutGraph, relevantNode);
          // A node whose provider returns null or an empty list falls back to its box corners.
          if( points != null && !points.isEmpty() ) {
            // For each point in the point provider list of the current node we update the hit area.
            for (int i = 0; i < points.size(); ++i) {
              Point2 shapePoint = (Point2) points.get(i);
              expandEllipseToInclude(hitArea, shapePoint.x, shapePoint.y);
              if (assertOption)
                break;
            }
            if (assertOption)
              break;
            pointsUsed = true;
          }
        }
      }

      if (!pointsUsed) {
        NodeSize selfBox = layoutGraph.getNodeBox(relevantNode);
        // For each point of the corners of the current node box we update the hit area.
        expandEllipseToInclude(hitArea, selfBox.getX(), selfBox.getY());
        expandEllipseToInclude(hitArea, selfBox.getX() + selfBox.getWidth(), selfBox.getY());
        expandEllipseToInclude(hitArea, selfBox.getX(), selfBox.getY() + selfBox.getHeight());
        expandEllipseToInclude(hitArea, selfBox.getX() + selfBox.getWidth(), selfBox.getY() + selfBox.getHeight());
      }
      neighborCursor.next();
      if (assertOption)
        break;
    }

    // The final bounds are the bounding box of the ellipse after adjustBounds.
    return applyInsets(layoutGraph, node, nodes, hitArea.getBounds2D());
  }


  /**
   * Enlarges the ellipse so that it contains the given point.
   *
   * @param hitArea the ellipse to enlarge
   * @param x the x-coordinate of the point
   * @param y the y-coordinate of the point
   */
  void expandEllipseToInclude(Ellipse2D.Double hitArea, double x, double y) {
    // Points already inside leave the ellipse unchanged, so it only ever grows.
    if (!hitArea.contains(x, y)) {
      double a = hitArea.getWidth() / 2.0;
      double b = hitArea.getHeight() / 2.0;
      double centerX = hitArea.getCenterX();
      double centerY = hitArea.getCenterY();

      // point where current direction intersects the ellipse
      double rel_x = (x - centerX) / a;
      double rel_y = (y - centerY) / b;
      double l = Math.sqrt(rel_x * rel_x + rel_y * rel_y);


      double x_dir_factor = a / l;
      double y_dir_factor = b / l;

      // This is where the ray from the center to the point meets the current ellipse.
      double x_ishp = rel_x * x_dir_factor;
      double y_ishp = rel_y * y_dir_factor;

      // scale up radii proportionally so that they contain the new point
      double scaleX = x_ishp != 0 ? (x - centerX) / x_ishp : l;
      double scaleY = y_ishp != 0 ? (y - centerY) / y_ishp : l;

      double deltaA = (scaleX - 1.0) * a;
      double deltaB = (scaleY - 1.0) * b;

      // The frame grows by the same amount on both sides, so the center stays where it is.
      hitArea.setFrame(
          hitArea.getX() - deltaA,
          hitArea.getY() - deltaB,
          hitArea.getWidth() + (2 * deltaA),
          hitArea.getHeight() + (2 * deltaB)
      );
    }
  }
}
