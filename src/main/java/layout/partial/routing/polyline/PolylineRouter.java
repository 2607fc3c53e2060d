package layout.partial.routing.polyline;

import app.geom.Geometry;
import app.geom.Point2;
import app.layout.GraphLayoutUtils;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.PointList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Routes edges as polylines around the boxes of the other nodes, kept the node distance away:
 * the cheapest path (length plus the descriptor's penalty per bend) from the source centre to the
 * target centre through the corners of the widened boxes (put on the grid, if one is set, away
 * from their box). Scope 0 routes all edges, scope 2 those the map under the selection key marks.
 * Each edge's descriptor comes from the map under EDGE_LAYOUT_DESCRIPTOR_KEY, else the default.
 */
public class PolylineRouter implements Layouter {
    public static final Object EDGE_LAYOUT_DESCRIPTOR_KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";

    private final EdgeDescriptor defaultDescriptor = new EdgeDescriptor();
    private Object selectionKey;
    private byte scope;
    private double nodeDistance;
    private double edgeDistance;
    private double gridDistance;
    private GridInfo grid;

    public void setSelectionKey(Object key) {
        this.selectionKey = key;
    }

    public EdgeDescriptor getDefaultDescriptor() {
        return defaultDescriptor;
    }

    public void setScope(byte scope) {
        this.scope = scope;
    }

    public void setNodeDistance(double distance) {
        this.nodeDistance = distance;
    }

    public void setEdgeDistance(double distance) {
        this.edgeDistance = distance;
    }

    public void setGridDistance(double distance) {
        this.gridDistance = distance;
    }

    public void setGrid(GridInfo grid) {
        this.grid = grid;
    }

    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        // Outside scope 2 no map is read; in scope 2 a missing map routes nothing.
        DataMap selected = scope == 2 ? graph.getDataMap(selectionKey) : null;
        DataMap descriptors = graph.getDataMap(EDGE_LAYOUT_DESCRIPTOR_KEY);
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 edge = ec.edge();
            // Self-loops are skipped and keep their path.
            if (edge.source() != edge.target() && (scope != 2 || (selected != null && selected.getBool(edge)))) {
                // A missing map or a null entry falls back to the default descriptor.
                EdgeDescriptor d = descriptors != null ? (EdgeDescriptor) descriptors.get(edge) : null;
                route(graph, edge, d != null ? d : defaultDescriptor);
            }
        }
    }

    private void route(GraphModelBase graph, Edge2 edge, EdgeDescriptor descriptor) {
        NodeHandle s = edge.source();
        NodeHandle t = edge.target();
        List boxes = new ArrayList();
        List points = new ArrayList();
        // Points 0 and 1 are the source and target centres; every later point is a box corner.
        points.add(graph.getNodeCenter(s));
        points.add(graph.getNodeCenter(t));
        // Each node adds four points and one box, so a search costs about points squared times
        // boxes per edge.
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle n = nc.node();
            // The end nodes are not obstacles, so the path may leave and enter their boxes.
            if (n == s || n == t) {
                continue;
            }
            // Each other node's box is grown by nodeDistance on every side and stored as left,
            // top, right, bottom.
            double[] box = {graph.getNodeX(n) - nodeDistance, graph.getNodeY(n) - nodeDistance,
                    graph.getNodeX(n) + graph.getNodeWidth(n) + nodeDistance, graph.getNodeY(n) + graph.getNodeHeight(n) + nodeDistance};
            if (grid != null) {
                // Left and top round down while right and bottom round up, so snapping only grows
                // the box.
                box = new double[]{grid.snap(box[0], true, true), grid.snap(box[1], false, true),
                        grid.snap(box[2], true, false), grid.snap(box[3], false, false)};
            }
            boxes.add(box);
            // corners a hair outside, so that paths along a side don't count as crossing it
            double e = 1e-6;
            points.add(new Point2(box[0] - e, box[1] - e));
            points.add(new Point2(box[2] + e, box[1] - e));
            points.add(new Point2(box[2] + e, box[3] + e));
            points.add(new Point2(box[0] - e, box[3] + e));
        }
        // cheapest path from point 0 (source centre) to point 1 (target centre); each bend pays
        int n = points.size();
        double[] cost = new double[n];
        int[] from = new int[n];
        // Unreached points keep MAX_VALUE, and done[1] tells whether the target was reached.
        Arrays.fill(cost, Double.MAX_VALUE);
        boolean[] done = new boolean[n];
        double penalty = descriptor.getPenaltySettings().getPenalty();
        PriorityQueue queue = new PriorityQueue((x, y) -> Double.compare(((double[]) x)[0], ((double[]) y)[0]));
        // The start is minus one penalty because every hop adds one and the first hop is no bend:
        // k hops pay k-1 penalties, so a direct hop costs only its length.
        cost[0] = -penalty;
        queue.add(new double[]{cost[0], 0});
        while (!queue.isEmpty()) {
            // Entries aren't removed when a cost improves; stale ones are skipped through done.
            int i = (int) ((double[]) queue.poll())[1];
            if (done[i]) {
                continue;
            }
            done[i] = true;
            // The search stops once the target is settled, since its cost is final then.
            if (i == 1) {
                break;
            }
            // The loop starts at 1 because point 0, the source, is never entered again.
            for (int j = 1; j < n; j++) {
                double c = cost[i] + dist(points, i, j) + penalty;
                // Visibility is tested last because it loops over every box.
                if (!done[j] && c < cost[j] && visible(boxes, (Point2) points.get(i), (Point2) points.get(j))) {
                    cost[j] = c;
                    from[j] = i;
                    queue.add(new double[]{c, j});
                }
            }
        }
        // The path is reset before the check, so it is reset even when no route is found.
        GraphLayoutUtils.resetPath(graph, edge, true);
        if (!done[1]) {
            return;
        }
        List bends = new ArrayList();
        // The walk goes back from the target, and both centres are left out. Inserting at 0 puts
        // the bends in source-to-target order.
        for (int p = from[1]; p != 0; p = from[p]) {
            bends.add(0, points.get(p));
        }
        graph.setEdgeBendsFromList(edge, new PointList(bends));
    }

    private static double dist(List points, int a, int b) {
        Point2 p = (Point2) points.get(a);
        Point2 q = (Point2) points.get(b);
        return Math.hypot(p.x - q.x, p.y - q.y);
    }

    /**
     * True when the segment enters no box; running along a box side doesn't count.
     */
    private static boolean visible(List boxes, Point2 a, Point2 b) {
        for (int i = 0; i < boxes.size(); i++) {
            double[] box = (double[]) boxes.get(i);
            // Each box is shrunk by 1e-9, so that a segment along a side or through a corner
            // doesn't count as entering it.
            if (Geometry.rectangleIntersectsSegment(box[0] + 1e-9, box[1] + 1e-9, box[2] - 1e-9, box[3] - 1e-9, a.x, a.y, b.x, b.y)) {
                return false;
            }
        }
        return true;
    }
}
