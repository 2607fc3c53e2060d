package app.mirira;

import app.layout.BasicLayouter;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.PointList;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes edges around node boxes, keeping the paths of the edges whose state says so: the states
 * under EDGE_STATES_KEY when the graph has them, else those given.
 */
public class BaseEdgeRouter extends BasicLayouter {
    /**
     * Built from the class name, so the key is a fixed string per class.
     */
    public static final Object EDGE_STATES_KEY = BaseEdgeRouter.class.getName() + ".EDGE_STATES_KEY";

    /**
     * Returns the number of edges whose path was kept.
     */
    protected int layoutPreservingEdges(GraphModelBase graph, BooleanPropertyMap oldStates) {
        // A states map registered on the graph wins over oldStates.
        DataMap states = graph.getDataMap(EDGE_STATES_KEY);
        if (states == null) {
            states = oldStates;
        }
        // Paths are captured before doLayout, which may overwrite them. With no states at all
        // nothing is kept, and the method returns 0.
        Map kept = new HashMap();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            if (states != null && states.getBool(e)) {
                kept.put(e, new Object[]{graph.getEdgeBendList(e), graph.getEdgeSourcePoint(e), graph.getEdgeTargetPoint(e)});
            }
        }
        doLayout(graph);
        // Kept paths are written back after the layout, so these edges end up with their earlier
        // bends and end points.
        for (Object o : kept.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Edge2 e = (Edge2) entry.getKey();
            Object[] path = (Object[]) entry.getValue();
            graph.setEdgeBendsFromList(e, (PointList) path[0]);
            graph.setEdgeSourcePoint(e, (app.geom.Point2) path[1]);
            graph.setEdgeTargetPoint(e, (app.geom.Point2) path[2]);
        }
        return kept.size();
    }
}
