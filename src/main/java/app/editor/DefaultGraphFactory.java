/*
 * Creates each graph as a new GraphView and lets the given graph build its own nodes and edges;
 * the user data and descriptor arguments are ignored.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphFactory;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

public class DefaultGraphFactory implements GraphFactory {
    public GraphHandle createGraph(Object userData) {
        return new GraphView();
    }

    public NodeHandle createNode(GraphHandle graph, Object nodeDescriptor) {
        return graph.createNode();
    }

    public Edge2 createEdge(GraphHandle graph, NodeHandle source, NodeHandle target, Object edgeDescriptor) {
        return graph.createEdge(source, target);
    }

}
