package app.layout.ordering;

import app.layout2.PlacementStep;
import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import app.util.MapFactory;

/**
 * Runs a placement step that gives each node a layer index and adds the nodes, in graph order, to
 * the route of that index.
 */
public class RouteSetBuilder implements RouteStep {
    private final PlacementStep step;

    public RouteSetBuilder(PlacementStep step) {
        this.step = step;
    }

    public void route(GraphModelBase graph, RouteSet routeSet, NodeSource nodeSet) {
        NodeMap layers = MapFactory.createMapper();
        // The step writes each node's layer index into the map. It is given a fresh, empty node
        // set.
        step.place(graph, layers, new NodeSet());
        for (NodeHandle n : graph.nodeArray()) {
            // Each index must be below routeSet.size(). Nodes are added in graph order, after any
            // nodes the route already holds.
            routeSet.get(layers.getInt(n)).nodes().add(n);
        }
    }
}
