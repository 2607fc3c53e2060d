/*
 * Reacts to a change of an edge's end nodes when the edge lives in a GraphView: the edge is
 * updated in the view, its bends may be cleared, and each end whose node changed has its point
 * reset to the origin.
 */
package app.graph.tree;

import app.editor.EdgeRealizerHandle;
import app.editor.GraphView;
import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;

// Updates an edge's realizer after its end nodes have changed.
public class EdgeRerouter
    implements EdgeRerouteListener {
    public void onEdgeRerouted(Edge2 edge, boolean saveRoute, NodeHandle oldSource,
                               NodeHandle oldTarget) {
        GraphHandle gh = edge.getGraph();
        if ((gh != null) && (gh instanceof GraphView)) {
            // Whether the tree model treats this edge as a representative; bends are cleared only
            // when it does not.
            boolean savedRoute = GraphTreeModel.forView((GraphView) gh).isRepresentative(edge);

            // Compared by reference, so an end counts as changed only when the node object
            // differs.
            boolean sourceModified = (oldSource != edge.sourceNode()),
                    targetModified = (oldTarget != edge.targetNode());

            GraphView lGraph = (GraphView) gh;
            EdgeRealizerHandle er = lGraph.getEdgeRealizer(edge);
            lGraph.updateEdgeSet(new NodeSet(edge).build());

            if (!savedRoute) {
                // Needs the flag set and distinct old ends, so a former self-loop keeps its bends.
                if (saveRoute && (oldSource != oldTarget)) {
                    er.clearBends();
                }
            }

            // reset the end points at the ends that were moved
            if (sourceModified) {
                er.setSourcePoint(Point2.ORIGIN);
            }
            if (targetModified) {
                er.setTargetPoint(Point2.ORIGIN);
            }
        }
    }
}
