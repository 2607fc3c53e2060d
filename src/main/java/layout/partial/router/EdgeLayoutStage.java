package layout.partial.router;

import app.mirira.Layouter;
import app.reflect.DataMap;

/**
 * How the partial layouter routes the edges at the nodes it moved: prepared once, then asked to
 * route with the map of the edges to route.
 */
interface EdgeLayoutStage {
    /**
     * Switches calls prepare and then routeEdge, once each, on one fresh context.
     */
    void prepare(EdgeLayoutContext ctx);

    void routeEdge(EdgeLayoutContext ctx, DataMap state);

    Layouter getLayouter();
}
