package layout.partial.router;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeMap;
import app.util.MapFactory;
import layout.organic.OrganicLayouter;

/**
 * Lays out only the marked nodes (the organic layouter's subset map), near the nodes they connect
 * to and off the boxes of the others, which keep their place; then the edge stage routes the
 * edges at the moved nodes, which it finds marked under the route edge key.
 */
public class PartialLayouter implements Layouter {

    public static final Object ROUTE_EDGE_KEY = "y.layout.partial.PartialLayouter.ROUTE_EDGE_DPKEY";

    private final Layouter core = new OrganicLayouter();
    private final EdgeLayoutStage edgeStage = new PartialEdgeRouter();

    public boolean canLayout(GraphModelBase graph) {
        return core.canLayout(graph);
    }

    public void doLayout(GraphModelBase graph) {
        DataMap marked = graph.getDataMap(OrganicLayouter.SUBSET_KEY);
        core.doLayout(graph);
        NodeMap routed = MapFactory.createMapper();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            routed.setBool(e, marked == null || marked.getBool(e.source()) || marked.getBool(e.target()));
        }
        DataMap old = graph.getDataMap(ROUTE_EDGE_KEY);
        graph.setDataMap(ROUTE_EDGE_KEY, routed);
        EdgeLayoutContext ctx = new EdgeLayoutContext(graph, (byte) 0);
        edgeStage.prepare(ctx);
        edgeStage.routeEdge(ctx, routed);
        if (old != null) {
            graph.setDataMap(ROUTE_EDGE_KEY, old);
        } else {
            graph.removeDataMap(ROUTE_EDGE_KEY);
        }
    }
}
