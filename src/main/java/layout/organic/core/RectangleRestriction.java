package layout.organic.core;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

import java.awt.geom.Rectangle2D;

/**
 * Moves each node's box into the rectangle, the least distance on each axis; a box larger than
 * the rectangle is centred on it along that axis.
 */
public class RectangleRestriction implements PlacementStage {
  private final Rectangle2D rect;

  public RectangleRestriction(Rectangle2D rect) {
    this.rect = rect;
  }

  public void apply(OrganicGraph organicGraph, StageContext context) {
    GraphModelBase graph = context.getGraph();
    NodeHandle[] nodes = organicGraph.getNodes();
    for (int i = 0; i < nodes.length; i++) {
      double w = graph.getNodeWidth(nodes[i]);
      double h = graph.getNodeHeight(nodes[i]);
      // Clamps the top-left corner, so the whole box stays inside the rectangle, not just its
      // centre.
      graph.setNodeLocationXY(nodes[i], clamp(graph.getNodeX(nodes[i]), w, rect.getX(), rect.getWidth()),
          clamp(graph.getNodeY(nodes[i]), h, rect.getY(), rect.getHeight()));
    }
  }

  private static double clamp(double v, double size, double min, double extent) {
    if (size > extent) {
      // Rectangle at 0 with width 100 and a box of 120 give -10, so the box overhangs 10 on each
      // side.
      return min + (extent - size) / 2;
    }
    // Rectangle at 0 with width 100 and a box of 30 clamp the corner to between 0 and 70.
    return Math.max(min, Math.min(v, min + extent - size));
  }
}
