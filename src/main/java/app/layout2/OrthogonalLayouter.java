package app.layout2;

import app.layout.RouteContext;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.mirira.PortConstraintKeys;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import app.util.MapFactory;

/**
 * Layered layout: the nodes go on layers so that edges point down (those closing a cycle are
 * reversed), the layers are ordered against crossings, placed top to bottom by a MinDistanceLayerer
 * on a RowLayerer, and the edges are routed orthogonally around the node boxes between them; the
 * self-loops are left out until then and go round their node (OrthogonalEdgeRouter).
 * nodeLevels numbers the groups laid out one after the other; all nodes are in group 0.
 */
public class OrthogonalLayouter implements Layouter, PlacementStep {
    NodeMap nodeLevels;
    private NodeMap reversedEdges;

    public boolean canLayout(GraphModelBase graph) {
        return new LayouterAdapter(this).canLayout(graph);
    }

    public void doLayout(GraphModelBase graph) {
        new LayouterAdapter(this).doLayout(graph);
    }

    boolean canLayoutCore(GraphModelBase graph) {
        return true;
    }

    void doLayoutCore(GraphModelBase graph) {
        // Fresh maps each run, so nothing carries over from an earlier layout.
        nodeLevels = MapFactory.createMapper();
        reversedEdges = MapFactory.createMapper();
        // Self-loops are set aside before layering and only routed by the calls at the end, after
        // the other edges; this order must hold.
        OrthogonalEdgeRouter loops = new OrthogonalEdgeRouter(graph, new SideMath(graph));
        loops.resetEdges();
        EdgeRouter router = new EdgeRouter(this);
        router.leftLayer = this;
        router.rightLayer = new Sequencer();
        router.spacer = new MinDistanceLayerer(new RowLayerer());
        BooleanPropertyMap levels = MapFactory.createMapper();
        // Fills levels with each node's layer and returns the layer count that splitNodes needs to
        // size its rows.
        int count = router.place(graph, levels, new NodeSet());
        NodeList2[] rows = router.splitNodes(graph, levels, count);
        // Set after place, which hands this map to the LayoutRun.
        router.setLayoutOrder(reversedEdges);
        router.layout(graph, rows, graph.getDataMap(PortConstraintKeys.SOURCE_KEY));
        new RouteContext(null, (byte) 0, null, null).doLayout(graph);
        loops.flushEdges();
        loops.distributeEdges();
        loops.routeEdges();
        loops.release();
    }

    /** The layering of a LayoutRun on the graph's nodes; the edges it reverses are kept. */
    public int place(GraphModelBase graph, BooleanPropertyMap levels, NodeSet nodeSet) {
        // reversedEdges is only created in doLayoutCore, so place called outside a run passes
        // null.
        LayoutRun run = new LayoutRun(null, this, graph, reversedEdges, 0, null, null, null, null);
        for (NodeHandle n : graph.nodeArray()) {
            levels.setInt(n, LayoutState.getNodeLayers(run.state).getInt(n));
        }
        // One list per layer, so the length is the layer count.
        return run.state.holders.length;
    }
}
