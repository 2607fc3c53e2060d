/*
 * Copies nodes and edges into a target graph, and when both graphs are LayoutDataGraphs, gives
 * each copied node its original's box size and location and each copied edge its original's bends
 * and end offsets. beginCopy records the source graph that the copy methods read, and finishCopy
 * clears it again, so copies made outside that pair get structure only.
 */
package app.mirira;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

/**
 * Copies a layout data graph: each copied node gets the box, each copied edge the path of its
 * original.
 */
class CopyFactory implements CopyFactoryHandle {
    /**
     * Set by beginCopy only when the source is a LayoutDataGraph, otherwise null, which turns off
     * every data copy below.
     */
    private LayoutDataGraph source;

    public NodeHandle copyNode(GraphHandle target, NodeHandle node) {
        NodeHandle copy = target.createNode();
        if (source != null && target instanceof LayoutDataGraph) {
            NodeSize box = source.getNodeBox(node);
            NodeSize copyBox = ((LayoutDataGraph) target).getNodeBox(copy);
            copyBox.setSize(box.getWidth(), box.getHeight());
            copyBox.setLocation(box.getX(), box.getY());
        }
        return copy;
    }

    public Edge2 copyEdge(GraphHandle target, NodeHandle sourceNode, NodeHandle targetNode, Edge2 edge) {
        Edge2 copy = target.createEdge(sourceNode, targetNode);
        if (source != null && target instanceof LayoutDataGraph) {
            EdgePath path = source.getEdgePath(edge);
            EdgePath copyPath = ((LayoutDataGraph) target).getEdgePath(copy);
            // Bends are added one at a time in index order, so the copy's path runs through the
            // same points in the same order.
            for (int i = 0; i < path.bendCount(); i++) {
                copyPath.addBend(path.getBend(i).getX(), path.getBend(i).getY());
            }
            copyPath.setSourceOffset(path.getSourceOffset());
            copyPath.setTargetOffset(path.getTargetOffset());
        }
        return copy;
    }

    public GraphHandle createGraph() {
        return new LayoutDataGraph();
    }

    public void beginCopy(GraphHandle source, GraphHandle target) {
        this.source = source instanceof LayoutDataGraph ? (LayoutDataGraph) source : null;
    }

    public void finishCopy(GraphHandle source, GraphHandle target, Map nodeMap, Map edgeMap) {
        // Clearing the source here keeps a later copy from reading data of a graph that is no
        // longer being copied.
        this.source = null;
    }
}
