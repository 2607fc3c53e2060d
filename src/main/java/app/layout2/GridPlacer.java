package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.mirira.LayoutDataMapper;
import app.mirira.LayoutMappers;
import app.mirira.LineFeature;
import app.mirira.NodeGroups;
import app.geom.Label;
import app.geom.Listener;
import app.geom.PairSweep;
import app.geom.Point2;
import app.reflect.Selection;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.PointList;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Finds label placements for a node avoiding other nodes, edges, etc.
 */
class GridPlacer {

  /**
   * The grid is made of fixed 30 by 30 cells in the same coordinates as the bounds, and every
   * label row is one cell high.
   */
  private static final double CELL_WIDTH = 30.0;
  private static final double CELL_HEIGHT = 30.0;
  private static final boolean ALLOW_GAPS = true;
  private static final boolean ALLOW_OVERLAP = true;

  /**
   * Finds placements for a node within the bounds.
   */
  public LabelSpec[] findPlacements(GraphModelBase model, NodeHandle node, Rectangle2D bounds)
  {
    // bounds in Point2 form
    Point2 loc = new Point2(bounds.getX(), bounds.getY());

    // compute grid dimensions
    int width = (int)Math.ceil(bounds.getWidth() / CELL_WIDTH);
    // Rounding up makes a partial cell at the right or bottom edge still count: a width of 70
    // gives ceil(70/30) = 3 columns, covering 90. Empty bounds give no cells and no labels.
    int height = (int)Math.ceil(bounds.getHeight() / CELL_HEIGHT);

    // gather items to avoid
    PointList items = new PointList();
    items.addAll(collectItems(model));

    // add the grid cells to the items
    for (int i = 0; i < width; i++) {
      for (int j = 0; j < height; j++) {
        items.add(new GridCell(i, j,
            new Listener(
              loc.getX() + (i * CELL_WIDTH),
              loc.getY() + (j * CELL_HEIGHT),
              CELL_WIDTH,
              CELL_HEIGHT)));
      }
    }

    // note all cells that are excluded
    boolean[][] taken = new boolean[width][height];
    // The taken array is indexed [column][row], matching the i and j loops that build the cells.
    PairSweep.visitPairs(items, new AdjacencyMarker(taken));

    // prepare label mapper
    LayoutDataMapper mapper = LayoutMappers.layoutMapper(model);

    // find the bounding rows/columns for available placement
    double labelY = loc.getY(); // label rows start at the top of the bounds
    ArrayList labels = new ArrayList(); // accumulate labels
    for (int j = 0; j < height; j++) {
      double[] cols = findSpan(taken, j, loc);
      // Both sentinels must be checked, because findSpan leaves them untouched when no cell in the
      // row is taken.
      if ((cols[0] != Double.MAX_VALUE) && (cols[1] != -Double.MAX_VALUE)) {
        LabelSpec label = mapper.getNodeData(node,
            new Label(cols[0], labelY, cols[1] - cols[0], CELL_HEIGHT));
        labels.add(label);
        // Each label is stored on the node before the next row runs, so later rows are mapped
        // after earlier ones are already set.
        mapper.setNodeData(node, label);
      }
      labelY += CELL_HEIGHT;
    }

    // If no row has a taken cell, this returns an empty array.
    return (LabelSpec[])labels.toArray(new LabelSpec[labels.size()]);
  }

  /**
   * Finds the bounding columns for a given row.
   */
  private static double[] findSpan(boolean[][] taken, int row, Point2 loc) {
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    for (int i = 0; i < taken.length; i++) {
      if (taken[i][row]) {
        // The minimum is fixed at the first taken column and the maximum follows every taken one,
        // so untaken cells in between are inside the span. With loc.x = 0 and columns 1 and 3
        // taken, the span is 30 to 120.
        if (min == Double.MAX_VALUE) min = loc.getX() + (i * CELL_WIDTH);
        max = loc.getX() + ((i+1) * CELL_WIDTH);
      }
    }
    return new double[] { min, max };
  } 

  /**
   * Collects items to avoid placing labels.
   */
  private PointList collectItems(GraphModelBase model) {
    PointList items = new PointList();

    // avoid nodes
    for (NodeCursorHandle cursor = model.nodeCursor(); cursor.isValid(); cursor.advance()) {
      NodeHandle node = cursor.current();
      items.add(new NodeItem(node, NodeGroups.getNodeGroup(model, node)));

      // avoid node labels
      LabelSpec[] labels = model.getNodePortArray(node);
      for (int i = 0; i < labels.length; i++) {
        Listener bounds = labels[i].getLabelBox().getBounds();
        // Bounds with zero or negative size are not added as items.
        if ((bounds.width > 0) && (bounds.height > 0)) {
          items.add(new EdgeItem(bounds, node));
        }
      }
    }

    // avoid edges (including labels)
    for (EdgeCursor cursor = model.edgeCursor(); cursor.isValid(); cursor.advance()) {
      Edge2 edge = cursor.edge();

      // bends
      for (Selection points = model.getEdgePathPoints(edge).pointCursor(); points.isValid(); points.advance()) {
        // Every path point of the edge becomes its own item.
        items.add(new BendItem(edge, (Point2) points.current()));
      }

      // labels
      LineFeature[] labels = model.getEdgeBendArray(edge);
      for (int i = 0; i < labels.length; i++) {
        Listener bounds = labels[i].getPlacement().getBounds();
        if ((bounds.width > 0) && (bounds.height > 0)) {
          items.add(new EdgeItem(bounds, edge));
        }
      }
    }

    return items;
  }

}
