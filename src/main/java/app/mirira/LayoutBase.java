package app.mirira;

import app.layout.BasicLayouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes the marked edges of a layout graph orthogonally around the node boxes; an edge routed
 * once in a run is not routed again.
 */
public class LayoutBase {
    /**
     * The edge selection is handed to the router under this key. It is removed again after every
     * routing.
     */
    private static final Object ROUTE_KEY = "app.mirira.LayoutBase.ROUTE_KEY";

    protected final GraphModelBase graph;
    private final NodeSet marked = new NodeSet();
    /**
     * These are the edges routed in this run. applyLayout skips them, and prepare and resetRoutes
     * forget them.
     */
    private final Set routed = new HashSet();

    public LayoutBase(GraphModelBase graph) {
        this.graph = graph;
    }

    /** Forgets the marks and routes of a previous run. */
    protected void prepare() {
        marked.clear();
        routed.clear();
    }

    protected void markEdge(Edge2 edge) {
        marked.add(edge);
    }

    /** Every edge becomes a straight line between its node centres. */
    protected void resetRoutes() {
        app.layout.GraphLayoutUtils.resetPaths(graph);
        // After the reset no route stands, so every marked edge is routed again by applyLayout.
        routed.clear();
    }

    protected void routeEdges(NodeSet edges) {
        Mapper selection = MapFactory.createMapper();
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            selection.setBool(ec.edge(), true);
            // Edges count as routed from here on, even if the router below throws.
            routed.add(ec.edge());
        }
        BasicLayouter router = new BasicLayouter();
        router.setType((byte) 2);
        router.setSelectionKey(ROUTE_KEY);
        // The selection is registered only for this run and removed in finally, so no selection
        // outlives a call.
        graph.addDataMap(ROUTE_KEY, selection);
        try {
            router.doLayout(graph);
        } finally {
            graph.removeDataMap(ROUTE_KEY);
        }
    }

    /** Routes the edges of the set that either side map constrains. */
    protected void routeEdges(NodeSet edges, DataMap fixedSides, DataMap flexibleSides) {
        NodeSet sided = new NodeSet();
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            Edge2 edge = ec.edge();
            // An edge counts when either map holds a side for it. A null map holds none.
            if ((fixedSides != null && fixedSides.get(edge) != null)
                    || (flexibleSides != null && flexibleSides.get(edge) != null)) {
                sided.add(edge);
            }
        }
        // The sided edges are now recorded as routed, so a later applyLayout skips them.
        routeEdges(sided);
    }

    /** Routes the marked edges not routed yet. */
    public void applyLayout() {
        NodeSet rest = new NodeSet();
        for (EdgeCursor ec = marked.edges(); ec.ok(); ec.next()) {
            // With no edges left, the router still runs, with an empty selection.
            if (!routed.contains(ec.edge())) {
                rest.add(ec.edge());
            }
        }
        routeEdges(rest);
    }

    /** An edge is flexible when the flexible side map holds a side for it. */
    protected boolean isFlexibleEdge(Edge2 edge) {
        DataMap flexible = graph.getDataMap(PortConstraintKeys.FLEXIBLE_SIDES);
        return flexible != null && flexible.get(edge) != null;
    }

    /** The port constraints of the edge ends at the node. */
    protected PortInfo[] getNodePorts(NodeHandle node) {
        DataMap sources = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
        DataMap targets = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
        List ports = new ArrayList();
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            // The end at this node decides which map is read. A self-loop is looked up only in the
            // source map.
            DataMap map = ec.edge().source() == node ? sources : targets;
            if (map != null && map.get(ec.edge()) != null) {
                ports.add(map.get(ec.edge()));
            }
        }
        // Ends without a constraint are left out, so the array may be shorter than the node's
        // degree, or empty.
        return (PortInfo[]) ports.toArray(new PortInfo[0]);
    }

    /** The source and target port constraints of the edge; null entries where none is set. */
    protected PortInfo[] getEdgePorts(Edge2 edge) {
        DataMap sources = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
        DataMap targets = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
        // There are always two entries: index 0 for the source end, index 1 for the target end.
        return new PortInfo[] {sources == null ? null : (PortInfo) sources.get(edge),
                targets == null ? null : (PortInfo) targets.get(edge)};
    }
}
