/*
 * Lays out by routing edges one at a time; other routed edges are not obstacles. For each edge,
 * route builds a grid from the end centres and the spaced borders of the boxes that do not hold an
 * end. It then runs a shortest-path search over the grid points paired with the direction of
 * arrival, and writes the corners of the cheapest path back as the edge's bends.
 */
package app.layout;

import app.geom.Listener;
import app.geom.Point2;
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
import java.util.TreeSet;

/**
 * Routes edges orthogonally around the boxes of the other nodes (but those holding an end, as a
 * group's box holds its members): the cheapest path (length plus a
 * penalty per bend) on the grid of the box borders, widened by the spacing, and the end node
 * centres. Type 0 routes all edges, type 2 the edges the map under the selection key marks.
 */
public class BasicLayouter implements Layouter {

    /**
     * Margin added on every side of an obstacle box, so routes pass at least this far from nodes.
     */
    private static final double SPACING = 5;
    /**
     * One bend costs as much as 10 units of path length.
     */
    private static final double BEND_COST = 10;

    /**
     * Any value other than 2 routes every edge.
     */
    private byte type;
    private Object key;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public Object getKey() {
        return key;
    }

    public void setSelectionKey(Object key) {
        this.key = key;
    }

    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        // With type 2 and no map under the key, no edge is routed.
        DataMap selected = type == 2 ? graph.getDataMap(key) : null;
        List boxes = new ArrayList();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            boxes.add(nc.node());
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 edge = ec.edge();
            // Self-loops are never routed.
            if (edge.source() != edge.target() && (type != 2 || (selected != null && selected.getBool(edge)))) {
                route(graph, edge, boxes);
            }
        }
    }

    private static void route(GraphModelBase graph, Edge2 edge, List nodes) {
        NodeHandle s = edge.source();
        NodeHandle t = edge.target();
        List obstacles = new ArrayList();
        TreeSet xSet = new TreeSet();
        TreeSet ySet = new TreeSet();
        // The end centres become grid lines, so binarySearch below finds them exactly.
        xSet.add(graph.getNodeCenterX(s));
        xSet.add(graph.getNodeCenterX(t));
        ySet.add(graph.getNodeCenterY(s));
        ySet.add(graph.getNodeCenterY(t));
        for (int i = 0; i < nodes.size(); i++) {
            NodeHandle n = (NodeHandle) nodes.get(i);
            Listener bounds = graph.getNodeBounds(n);
            // a box holding an end (its group's) is no obstacle to the edge
            if (n == s || n == t || bounds.contains(graph.getNodeCenterX(s), graph.getNodeCenterY(s))
                    || bounds.contains(graph.getNodeCenterX(t), graph.getNodeCenterY(t))) {
                continue;
            }
            // Box corners as {minX, minY, maxX, maxY}.
            double[] box = {graph.getNodeX(n) - SPACING, graph.getNodeY(n) - SPACING,
                    graph.getNodeX(n) + graph.getNodeWidth(n) + SPACING, graph.getNodeY(n) + graph.getNodeHeight(n) + SPACING};
            obstacles.add(box);
            xSet.add(box[0]);
            xSet.add(box[2]);
            ySet.add(box[1]);
            ySet.add(box[3]);
        }
        double[] xs = toArray(xSet);
        double[] ys = toArray(ySet);
        int sx = Arrays.binarySearch(xs, graph.getNodeCenterX(s));
        int sy = Arrays.binarySearch(ys, graph.getNodeCenterY(s));
        int tx = Arrays.binarySearch(xs, graph.getNodeCenterX(t));
        int ty = Arrays.binarySearch(ys, graph.getNodeCenterY(t));
        // states: grid point and the direction it was entered by (0 horizontal, 1 vertical)
        int states = xs.length * ys.length * 2;
        double[] cost = new double[states];
        int[] from = new int[states];
        Arrays.fill(cost, Double.MAX_VALUE);
        Arrays.fill(from, -1);
        PriorityQueue queue = new PriorityQueue((a, b) -> Double.compare(((double[]) a)[0], ((double[]) b)[0]));
        // The source is seeded in both directions at cost 0, so the first segment never pays a
        // bend.
        for (int d = 0; d < 2; d++) {
            int st = (sx * ys.length + sy) * 2 + d;
            cost[st] = 0;
            queue.add(new double[] {0, st});
        }
        // Stays -1 when the target cannot be reached.
        int end = -1;
        boolean[] done = new boolean[states];
        while (!queue.isEmpty()) {
            int st = (int) ((double[]) queue.poll())[1];
            // A state can be queued several times; only its first, cheapest poll is expanded.
            if (done[st]) {
                continue;
            }
            done[st] = true;
            int dir = st % 2;
            int i = st / 2 / ys.length;
            int j = st / 2 % ys.length;
            // Costs are never negative, so the first time the target is polled its cost is the
            // lowest.
            if (i == tx && j == ty) {
                end = st;
                break;
            }
            int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
            for (int[] step : steps) {
                int ni = i + step[0];
                int nj = j + step[1];
                // Neighbouring grid lines include every box border, so a segment between them is
                // inside a box exactly when its midpoint is. A segment along a border stays
                // allowed.
                if (ni < 0 || nj < 0 || ni >= xs.length || nj >= ys.length
                        || blocked(obstacles, (xs[i] + xs[ni]) / 2, (ys[j] + ys[nj]) / 2)) {
                    continue;
                }
                int ndir = step[0] != 0 ? 0 : 1;
                int next = (ni * ys.length + nj) * 2 + ndir;
                // Example: at (0, 0) entered horizontally, a step up to (0, 10) costs 10 for the
                // length plus 10 for the bend.
                double c = cost[st] + Math.abs(xs[ni] - xs[i]) + Math.abs(ys[nj] - ys[j]) + (ndir != dir ? BEND_COST : 0);
                if (c < cost[next]) {
                    cost[next] = c;
                    from[next] = st;
                    queue.add(new double[] {c, next});
                }
            }
        }
        // Runs before the reachability check, so an edge with no route is left straight between
        // its centres.
        GraphLayoutUtils.resetPath(graph, edge, true);
        if (end < 0) {
            return;
        }
        // walk back, keeping the grid points where the direction changes
        List bends = new ArrayList();
        for (int st = end; from[st] >= 0; st = from[st]) {
            // A change of direction between a state and its predecessor marks the predecessor's
            // point as a corner; inserting at the front keeps the order from source to target.
            if (from[st] % 2 != st % 2) {
                int p = from[st] / 2;
                bends.add(0, new Point2(xs[p / ys.length], ys[p % ys.length]));
            }
        }
        PointList list = new PointList(bends);
        graph.setEdgeBendsFromList(edge, list);
    }

    /**
     * True when the point lies inside an obstacle, borders excluded.
     */
    private static boolean blocked(List obstacles, double x, double y) {
        for (int i = 0; i < obstacles.size(); i++) {
            double[] box = (double[]) obstacles.get(i);
            // Strict comparisons leave points on a border unblocked.
            if (x > box[0] && x < box[2] && y > box[1] && y < box[3]) {
                return true;
            }
        }
        return false;
    }

    private static double[] toArray(TreeSet set) {
        // The set iterates in ascending order, so the array is sorted as binarySearch needs.
        double[] values = new double[set.size()];
        int i = 0;
        for (Object v : set) {
            values[i++] = (Double) v;
        }
        return values;
    }
}
