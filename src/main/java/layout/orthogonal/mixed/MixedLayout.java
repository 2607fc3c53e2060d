package layout.orthogonal.mixed;

import app.layout.BasicLayouter;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Orthogonal layout that keeps the nodes' arrangement: each node centre goes to the free cell
 * nearest to it on a grid whose cells fit the largest node plus the spacing, so no boxes overlap;
 * then the edges, in the order of their source nodes, are routed orthogonally around the boxes.
 */
public class MixedLayout implements Layouter {
  public static int debug;

  private static final double SPACING = 20;

  private static final Object ROUTE_KEY = "layout.orthogonal.mixed.MixedLayout.ROUTE_KEY";

  public boolean canLayout(GraphModelBase graph) {
    return true;
  }

  public void doLayout(GraphModelBase graph) {
    NodeHandle[] nodes = graph.nodeArray();
    // The cell is the largest side of any node plus 20: nodes of 30×50 and 40×10 give 70.
    double cell = 0;
    for (int i = 0; i < nodes.length; i++) {
      cell = Math.max(cell, Math.max(graph.getNodeWidth(nodes[i]), graph.getNodeHeight(nodes[i])));
    }
    cell += SPACING;
    HashSet taken = new HashSet();
    // Nodes claim cells in array order, so an earlier node wins a cell two nodes want.
    for (int i = 0; i < nodes.length; i++) {
      // Centres in cell units; cell n has its centre at n times the cell size.
      double x = graph.getNodeCenterX(nodes[i]) / cell;
      double y = graph.getNodeCenterY(nodes[i]) / cell;
      long bestX = 0;
      long bestY = 0;
      double best = Double.MAX_VALUE;
      // The square of radius r around the rounded cell grows until it holds a free cell. This ends
      // because only finitely many cells are taken.
      for (int r = 0; best == Double.MAX_VALUE; r++) {
        for (long cx = Math.round(x) - r; cx <= Math.round(x) + r; cx++) {
          for (long cy = Math.round(y) - r; cy <= Math.round(y) + r; cy++) {
            double d = (cx - x) * (cx - x) + (cy - y) * (cy - y);
            // Cells are keyed as "x,y" strings. On a tie in distance the first found wins, with
            // the lower x and then the lower y.
            if (d < best && !taken.contains(cx + "," + cy)) {
              best = d;
              bestX = cx;
              bestY = cy;
            }
          }
        }
      }
      taken.add(bestX + "," + bestY);
      graph.setNodeCenterXY(nodes[i], bestX * cell, bestY * cell);
    }

    Edge2[] edges = graph.edgeArray();
    Arrays.sort(edges, new NodeIndexComparator(this, graph));
    NodeMap route = new NodeMap();
    graph.addDataMap(ROUTE_KEY, route);
    BasicLayouter router = new BasicLayouter();
    router.setType((byte) 2);
    router.setSelectionKey(ROUTE_KEY);
    // Only the current edge is selected for each router call, so edges are routed one by one in
    // sorted order.
    for (int i = 0; i < edges.length; i++) {
      route.setBool(edges[i], true);
      router.doLayout(graph);
      route.setBool(edges[i], false);
    }
    graph.removeDataMap(ROUTE_KEY);
  }
}
