package app.mirira.placement;

import app.geom.Geometry;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import app.geom.Position;
import app.mirira.CostFunction;
import app.mirira.EdgePath;
import app.mirira.GraphModelBase;
import app.mirira.LabelGraphView;
import app.mirira.MapItem;
import app.mirira.ModelLabel;
import app.mirira.RoutingInfo;
import app.mirira.SegmentCostFunction;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * Searches the candidates of the labels depth first, each label's candidates cheapest first (edge
 * segments crossed and node boxes touched, then the cost function's cost of the candidate, whose
 * user data is its routing info: the ratio of the edge's length from the candidate's nearest path
 * point to the target end, 1 at the source), for a choice where no two labels overlap and no
 * label overlaps an obstacle. It keeps the cheapest such choice, or the first when told to stop
 * there; a fast search gives up after a bounded number of steps. Without a choice free of overlaps
 * every label takes its cheapest candidate, counting overlaps with the labels placed before it.
 */
public class DefaultPlacer implements Placer {
    /**
     * This bounds the number of search calls, and only when a fast solution is preferred.
     */
    private static final int FAST_STEPS = 10000;
    /**
     * Each overlap adds this much in the fallback. A candidate with fewer overlaps wins unless its
     * own cost is higher by more than 1000.
     */
    private static final double OVERLAP_COST = 1000;

    private boolean stopAtFirstSolution;
    private boolean preferFastSolution;
    private CostFunction costFunction = new SegmentCostFunction();

    private MapItem[][] candidates;
    private double[][] costs;
    private Listener[] obstacleBounds;
    private int[] choice;
    private int[] best;
    private double bestCost;
    private int steps;

    public void setStopAtFirstSolution(boolean stop) {
        this.stopAtFirstSolution = stop;
    }

    public void setPreferFastSolution(boolean fast) {
        this.preferFastSolution = fast;
    }

    public void setCostFunction(CostFunction costFunction) {
        this.costFunction = costFunction;
    }

    public void place(LabelGraphView view, PointList obstacles, PointList labels) {
        GraphModelBase graph = view.getGraph();
        ModelLabel[] ls = new ModelLabel[labels.size()];
        // labels must hold only ModelLabels; any other element makes System.arraycopy throw
        // ArrayStoreException.
        System.arraycopy(labels.toArray(), 0, ls, 0, ls.length);
        Object[] boxes = obstacles.toArray();
        obstacleBounds = new Listener[boxes.length];
        for (int i = 0; i < obstacleBounds.length; i++) {
            // Obstacle bounds are taken once per call; each obstacle must be an app.geom.Label.
            obstacleBounds[i] = ((Label) boxes[i]).getBounds();
        }
        candidates = new MapItem[ls.length][];
        costs = new double[ls.length][];
        for (int i = 0; i < ls.length; i++) {
            Edge2 edge = ls[i].getBinding().getEdge();
            EdgePath path = view.getEdgePath(edge);
            PointList list = ls[i].getLabelModel().createLabelCandidates(ls[i], path,
                    view.getNodeBox(edge.source()), view.getNodeBox(edge.target()));
            MapItem[] items = new MapItem[list.size()];
            System.arraycopy(list.toArray(), 0, items, 0, items.length);
            double[] c = new double[items.length];
            for (int j = 0; j < items.length; j++) {
                // Candidates that already carry user data keep it; only the others get a computed
                // routing info.
                if (items[j].getUserData() == null) {
                    items[j].setUserData(new RoutingInfo(0, 0, new Position(0, 0, 0, 0), (byte) 0, ratio(graph, edge, items[j].getBox().getCenter())));
                }
                // Each crossed segment and each touched node weighs one unit. For example, 1
                // crossing, 0 nodes and a cost of 0.3 give 1.3.
                c[j] = crossings(view, items[j].getBox(), edge) + nodeOverlaps(graph, items[j].getBox()) + costFunction.cost(items[j]);
            }
            // Cheapest first lets the depth-first search find cheap choices early, so the bound
            // prunes sooner.
            sortByCost(items, c);
            candidates[i] = items;
            costs[i] = c;
        }
        choice = new int[ls.length];
        // The search state lives in fields and is reset here, so one instance serves one call at a
        // time.
        best = null;
        bestCost = Double.MAX_VALUE;
        steps = 0;
        search(0, 0);
        // best stays null when no overlap-free choice exists, or when the fast search stopped
        // before finding one.
        if (best == null) {
            best = new int[ls.length];
            for (int i = 0; i < ls.length; i++) {
                double min = Double.MAX_VALUE;
                for (int j = 0; j < candidates[i].length; j++) {
                    // This counts overlaps with the labels already fixed in best (indices below i)
                    // and with the obstacles. Ties keep the earlier, cheaper candidate.
                    double c = costs[i][j] + OVERLAP_COST * conflicts(i, j, best, i);
                    if (c < min) {
                        min = c;
                        best[i] = j;
                    }
                }
            }
        }
        for (int i = 0; i < ls.length; i++) {
            // A label without candidates keeps its current place and parameter.
            if (candidates[i].length > 0) {
                MapItem chosen = candidates[i][best[i]];
                ls[i].setModelParameter(chosen.getParameter());
                ls[i].setPlacement(chosen.getBox());
            }
        }
    }

    /**
     * Chooses for label i and on; false once the search should end.
     */
    private boolean search(int i, double cost) {
        // Steps are only counted in fast mode. Returning false ends the whole search, and the best
        // choice found so far stands.
        if (preferFastSolution && ++steps > FAST_STEPS) {
            return false;
        }
        // A partial choice no cheaper than the best complete one is cut. This relies on candidate
        // costs never being negative.
        if (cost >= bestCost) {
            return true;
        }
        // Thanks to the cut above, any complete choice reached here is cheaper than the previous
        // best.
        if (i == choice.length) {
            bestCost = cost;
            best = choice.clone();
            return !stopAtFirstSolution;
        }
        // choice[i] is left as it is for such a label; conflicts skips labels without candidates.
        if (candidates[i].length == 0) {
            return search(i + 1, cost);
        }
        for (int j = 0; j < candidates[i].length; j++) {
            // Only candidates overlapping no earlier label and no obstacle are tried.
            if (conflicts(i, j, choice, i) == 0) {
                choice[i] = j;
                if (!search(i + 1, cost + costs[i][j])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * How many of the first count chosen labels and of the obstacles candidate j of label i
     * overlaps.
     */
    private int conflicts(int i, int j, int[] chosen, int count) {
        Label box = candidates[i][j].getBox();
        int n = 0;
        for (int k = 0; k < count; k++) {
            // Each overlapping label or obstacle counts once, however much it overlaps.
            if (candidates[k].length > 0 && Label.intersects(box, candidates[k][chosen[k]].getBounds(), 0)) {
                n++;
            }
        }
        for (int k = 0; k < obstacleBounds.length; k++) {
            if (Label.intersects(box, obstacleBounds[k], 0)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The number of edge segments, of other edges than the label's own, the box crosses.
     */
    private static int crossings(LabelGraphView view, Label box, Edge2 own) {
        // Each segment counts separately, so a box crossing two segments of one edge adds 2.
        int crossings = 0;
        for (EdgeCursor ec = view.getEdgeCursor(); ec.ok(); ec.next()) {
            if (ec.edge() == own) {
                continue;
            }
            Point2 prev = null;
            for (Selection s = view.getGraph().getEdgePathPoints(ec.edge()).cursor(); s.ok(); s.next()) {
                Point2 p = (Point2) s.current();
                if (prev != null && Label.overlaps(box, new Geometry(prev, p), 0)) {
                    crossings++;
                }
                prev = p;
            }
        }
        return crossings;
    }

    /**
     * The share of the edge's length from the point of its path nearest the given point to the
     * target end: 1 at the source end, 0 at the target end.
     */
    private static double ratio(GraphModelBase graph, Edge2 edge, Point2 at) {
        double length = 0;
        double along = 0;
        double nearest = Double.MAX_VALUE;
        Point2 prev = null;
        for (Selection s = graph.getEdgePathPoints(edge).cursor(); s.ok(); s.next()) {
            Point2 p = (Point2) s.current();
            if (prev != null) {
                double d = Point2.distance(prev, p);
                // t is the projection of the point onto the segment, clamped to [0, 1]; a
                // zero-length segment uses its start point.
                double t = d == 0 ? 0 : Math.max(0, Math.min(1, ((at.x - prev.x) * (p.x - prev.x) + (at.y - prev.y) * (p.y - prev.y)) / (d * d)));
                double gap = Point2.distance(at, new Point2(prev.x + t * (p.x - prev.x), prev.y + t * (p.y - prev.y)));
                // On equal distance the earlier segment is kept.
                if (gap < nearest) {
                    nearest = gap;
                    along = length + t * d;
                }
                length += d;
            }
            prev = p;
        }
        // For example, on a path of length 10 whose nearest point lies 2.5 from the source, this
        // gives 1 - 0.25 = 0.75. A path of zero length gives 0.5.
        return length == 0 ? 0.5 : 1 - along / length;
    }

    /**
     * Counts every node the box touches, including the edge's own ends.
     */
    private static int nodeOverlaps(GraphModelBase graph, Label box) {
        int n = 0;
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (Label.intersects(box, graph.getNodeBounds(nc.node()), 0)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Insertion sort is stable, so equal costs keep the label model's order. Costs and items are
     * swapped together so their indices stay aligned.
     */
    private static void sortByCost(MapItem[] items, double[] c) {
        for (int a = 1; a < items.length; a++) {
            for (int b = a; b > 0 && c[b] < c[b - 1]; b--) {
                double t = c[b];
                c[b] = c[b - 1];
                c[b - 1] = t;
                MapItem m = items[b];
                items[b] = items[b - 1];
                items[b - 1] = m;
            }
        }
    }
}
