package app.algo;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Connected components of a graph, edge directions ignored.
 */
public class Components {
    private Components() {
    }

    /**
     * The components, each holding its nodes in breadth-first order from its first node.
     */
    public static NodeList2[] components(GraphHandle graph) {
        ArrayList result = new ArrayList();
        Set seen = new HashSet();
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            if (!seen.add(nc.node())) {
                continue;
            }
            ArrayList order = new ArrayList();
            order.add(nc.node());
            for (int i = 0; i < order.size(); i++) {
                NodeHandle v = (NodeHandle) order.get(i);
                for (EdgeCursor ec = v.edges(); ec.ok(); ec.next()) {
                    NodeHandle w = ec.edge().opposite(v);
                    if (seen.add(w)) {
                        order.add(w);
                    }
                }
            }
            NodeList2 component = new NodeList2();
            component.addAll(order);
            result.add(component);
        }
        return (NodeList2[]) result.toArray(new NodeList2[result.size()]);
    }
}
