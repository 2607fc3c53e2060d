/*
 * Adapts PartialRouteLayouter to the edge layout stage interface: the constructor sets
 * Switches.ROUTE_EDGE_KEY as its selection key, prepare does nothing, and each routeEdge call lays
 * out the whole graph from the context.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.mirira.Layouter;

/**
 * Routes the edges marked by the partial layouter's route edge key.
 */
class PartialEdgeRouter implements EdgeLayoutStage {
    private final PartialRouteLayouter router = new PartialRouteLayouter();

    PartialEdgeRouter() {
        router.setSelectionKey(Switches.ROUTE_EDGE_KEY);
    }

    public void prepare(EdgeLayoutContext ctx) {
    }

    public void routeEdge(EdgeLayoutContext ctx, DataMap state) {
        router.doLayout(ctx.getGraph());
    }

    public Layouter getLayouter() {
        return router;
    }
}
