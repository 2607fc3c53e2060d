/*
 * Wraps a BasicLayouter of type 2 as an edge layout stage, with the given switch group as its
 * selection key; prepare does nothing and routeEdge lays out the whole graph from the context.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.mirira.Layouter;
import app.layout.BasicLayouter;

/**
 * Implementation of <code>EdgeLayoutStage</code> that uses <code>BasicLayouter</code> for the final routing
 * of edges.
 */
class SimpleEdgeLayouter implements EdgeLayoutStage {
    private final BasicLayouter layouter;

    SimpleEdgeLayouter(Object switchGroup) {
        layouter = new BasicLayouter();
        layouter.setType((byte) 2);
        layouter.setSelectionKey(switchGroup);
    }

    public void prepare(EdgeLayoutContext ctx) {
    }

    public void routeEdge(EdgeLayoutContext ctx, DataMap state) {
        layouter.doLayout(ctx.getGraph());
    }

    public Layouter getLayouter() {
        return layouter;
    }
}
