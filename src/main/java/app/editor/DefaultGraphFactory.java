package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphFactory;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

public class DefaultGraphFactory implements GraphFactory {
    /**
     * userData is ignored; each call returns a new, empty GraphView.
     */
    public GraphHandle createNode(Object userData) {
        return new GraphView();
    }

    public NodeHandle getRootData(GraphHandle graph, Object arg1) {
        return graph.getHeadA();
    }

    public Edge2 getEdgeData(GraphHandle graph, NodeHandle source, NodeHandle target, Object arg3) {
        return graph.createEdge(source, target);
    }

}
