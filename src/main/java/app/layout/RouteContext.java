package app.layout;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;

/**
 * Runs its core layouter, then routes edges orthogonally around the node boxes through a
 * PortAwareLayout. Mode 0 routes every edge, mode 2 the edges the map under the source selection
 * key accepts, mode 4 the edges with an end the map under the target selection key accepts. In
 * broadcast mode the old routes are dropped first.
 */
public class RouteContext implements Layouter {
    /** Key of the per-edge RouteInfo map. */
    public static final Object ROUTE_INFO_KEY = "app.layout.RouteContext.ROUTE_INFO_KEY";

    private final Layouter core;
    private final byte mode;
    private final Object sourceKey;
    private final Object targetKey;
    private boolean broadcast;
    private boolean ported;
    /**
     * The shared default: zero offsets and minimum length, unbounded maximum, weight 1, not fixed,
     * bendable, both sides free.
     */
    private final RouteInfo defaultInfo = new RouteInfo(0, 0, 0, Double.MAX_VALUE, 1, false, true, (byte) 0, (byte) 0);

    public RouteContext(Layouter core, byte mode, Object sourceKey, Object targetKey) {
        this.core = core;
        this.mode = mode;
        this.sourceKey = sourceKey;
        this.targetKey = targetKey;
    }

    static byte modeOf(RouteContext context) {
        return context.mode;
    }

    Object sourceSelection() {
        return sourceKey;
    }

    Object targetSelection() {
        return targetKey;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    boolean isBroadcast() {
        return broadcast;
    }

    public void setPorted(boolean ported) {
        this.ported = ported;
    }

    boolean isPorted() {
        return ported;
    }

    RouteInfo defaultInfo() {
        return defaultInfo;
    }

    public boolean canLayout(GraphModelBase graph) {
        // With no core, any graph is accepted.
        return core == null || core.canLayout(graph);
    }

    public void doLayout(GraphModelBase graph) {
        // The core runs first, so routes are made around the final node positions.
        if (core != null) {
            core.doLayout(graph);
        }
        PortAwareLayout stage = new PortAwareLayout(this, graph);
        // The stage gets the same core, which has already run once above.
        stage.setCoreLayouter(core);
        stage.doLayout(graph);
    }
}
