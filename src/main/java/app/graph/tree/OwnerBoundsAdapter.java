package app.graph.tree;

import app.geom.Position;
import app.editor.GraphView;
import app.reflect.NodeHandle;

/**
 * A node filter that obtains the bounds of a node from its owning
 * tree state manager.
 */

class OwnerBoundsAdapter extends NodeFilterBase {

    /**
     * The tree state manager that is the owner of this object.
     */

    private final TreeStateManager owner;

    /**
     * Creates a filtered node bounds map.
     *
     * @param owner the tree state manager that is the owner of this object.
     * @param graph the graph with which the node bounds are associated
     */

    OwnerBoundsAdapter(TreeStateManager owner, GraphView graph) {
        // Bounds lookups go through the owner, so the owner's subclass overrides apply.
        super(graph);
        this.owner = owner;
    }

    /**
     * Returns the bounds of the specified node as computed by the owner.
     *
     * @param graph the graph that contains the node
     * @param node  the node whose bounds to get
     *
     * @return the bounds of the node
     */

    Position getNodeBounds(GraphView graph, NodeHandle node) {
        return owner.getNodeBounds(graph, node);
    }
}
