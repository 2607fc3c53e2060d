package layout.partial.router;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeMap;
import app.util.MapFactory;
import layout.organic.OrganicLayouter;

/**
 * The partial layouter: lays out only the marked nodes (the organic layouter's subset map), near
 * the nodes they connect to and off the boxes of the others, which keep their place; then the
 * edge stage routes the edges at the moved nodes, which it finds marked under the route edge key.
 */
public class Switches implements Layouter {

    public static final Object ROUTE_EDGE_KEY = "y.layout.partial.PartialLayouter.ROUTE_EDGE_DPKEY";

    private final Layouter core = new OrganicLayouter();
    private EdgeLayoutStage edgeStage = new PartialEdgeRouter();

    public boolean canLayout(GraphModelBase graph) {
        return core.canLayout(graph);
    }

    public void doLayout(GraphModelBase graph) {
        // The map is read before the core layout runs; null means no subset was marked.
        DataMap marked = graph.getDataMap(OrganicLayouter.SUBSET_KEY);
        // The core lays out first, then the edge stage routes the edges at the nodes that moved,
        // so this order is needed.
        core.doLayout(graph);
        // without marks every node moved
        PartialFilter fixed = new PartialFilter(this, marked != null ? marked : MapFactory.constant(Boolean.TRUE), null);
        NodeMap routed = MapFactory.createMapper();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // An edge is routed exactly when the filter does not report it as fixed.
            routed.setBool(ec.edge(), !fixed.getBool(ec.edge()));
        }
        // The caller's map under the route key is saved here and put back afterwards, so the key
        // is borrowed only for routing.
        DataMap old = graph.getDataMap(ROUTE_EDGE_KEY);
        graph.setDataMap(ROUTE_EDGE_KEY, routed);
        // A fresh context is made on each call, and prepare must run before routeEdge.
        EdgeLayoutContext ctx = new EdgeLayoutContext(graph, (byte) 0);
        edgeStage.prepare(ctx);
        edgeStage.routeEdge(ctx, routed);
        // The graph ends with the key as it started: the old map is restored, or the key is
        // removed if there was none.
        if (old != null) {
            graph.setDataMap(ROUTE_EDGE_KEY, old);
        } else {
            graph.removeDataMap(ROUTE_EDGE_KEY);
        }
    }

    // flags left over from obfuscation that the package's loops read; false leaves them plain
    static boolean flag;
    static boolean debug;

    /**
     * Routes the edges at the moved nodes as polylines around the node boxes (PolylineEdgeLayouter),
     * or orthogonally (the default).
     */
    public void setPolylineRouting(boolean polyline) {
        // This replaces the stage for the next doLayout. The polyline stage reads ROUTE_EDGE_KEY,
        // which doLayout fills.
        edgeStage = polyline ? new PolylineEdgeLayouter(ROUTE_EDGE_KEY) : new PartialEdgeRouter();
    }

    /** The edges the partial layouter lays out: those it routes. */
    static final Object SELECTED = ROUTE_EDGE_KEY;

    // --- overlap removal pass (layout.organic.EnforceOverlapRemovalStage) ---

    /**
     * Node map: true for the nodes to lay out; the organic layouter's subset map.
     */
    public static final Object LAYOUT_KEY = OrganicLayouter.SUBSET_KEY;

    private long timeLimit;
    private byte mode;
    private int limit;
    private byte policy;
    private byte depth;
    private boolean enabled = true;

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPolicy(byte policy) {
        this.policy = policy;
    }

    public void setDepth(byte depth) {
        this.depth = depth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
