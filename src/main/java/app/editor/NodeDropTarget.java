/*
 * A drop target that accepts drops whose flavors match NodeDropSupport.flavors and reads the
 * dropped data through the host's readTransfer. acceptsDrag always refuses, while canImportDrag
 * checks the flavors. hitTest and acceptSourceNode find the node under a point in the view held by
 * graph.
 */
package app.editor;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class NodeDropTarget extends DropTargetBase {
    private final NodeDropSupport host;

    private NodeDropTarget(NodeDropSupport host) {
        super();
        this.host = host;
    }

    public boolean acceptsDrag(DropTargetDragEvent event) {
        return false;
    }

    public boolean canImportDrag(DropTargetDragEvent event) {
        return NodeDropSupport.accepts(event, NodeDropSupport.flavors());
    }

    public boolean acceptsDrop(DropTargetDropEvent event) {
        return NodeDropSupport.accepts(event, NodeDropSupport.flavors());
    }

    protected Object extractTransfer(Transferable transferable) {
        return this.host.readTransfer(transferable);
    }

    /**
     * The marker argument is ignored; this only makes the private constructor reachable.
     */
    NodeDropTarget(NodeDropSupport host, Object marker) {
        this(host);
    }

    // the nodes a drag over a view may drop onto: the group nodes; graph is the view hit
    Graph2DViewHandle graph;

    /**
     * graph is used directly, so it must be assigned before this is called.
     */
    HitInfoHandle hitTest(double x, double y) {
        return graph.hitInfoAt(x, y, 1, true);
    }

    /**
     * The node's graph must be a GraphView. The result is true only for a group node of a graph
     * with a tree model whose realizer contains (x, y).
     */
    boolean acceptSourceNode(app.reflect.NodeHandle node, double x, double y) {
        GraphView g = (GraphView) node.getGraph();
        return g.getTreeModel() != null && g.getTreeModel().isGroupNode(node)
                && g.getRealizer(node).containsPoint(x, y);
    }
}
