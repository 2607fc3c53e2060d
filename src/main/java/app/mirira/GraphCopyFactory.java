package app.mirira;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

/**
 * Copies the structure of a plain graph: a new node for each node, a new edge for each edge, no
 * data.
 */
public class GraphCopyFactory implements CopyFactoryHandle {
    public NodeHandle copyNode(GraphHandle target, NodeHandle node) {
        // No node data is copied, only a fresh node.
        return target.createNode();
    }

    public Edge2 copyEdge(GraphHandle target, NodeHandle source, NodeHandle targetNode, Edge2 edge) {
        return target.createEdge(source, targetNode);
    }

    public GraphHandle createGraph() {
        // Always a plain graph, so layout data has nowhere to go in the copy.
        return new GraphHandle();
    }

    /**
     * Keeps no state between copies, so there is nothing to set up or clear.
     */
    public void beginCopy(GraphHandle source, GraphHandle target) {
    }

    public void finishCopy(GraphHandle source, GraphHandle target, Map nodeMap, Map edgeMap) {
    }
}
