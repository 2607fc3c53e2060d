package app.graph.tree;

import app.reflect.NodeHandle;
import app.util.ValueMap;

/**
 * A map class that maps each node to its parent node in a graph
 * tree model.
 */

class NodeValueMap extends ValueMap {

    /**
     * The owner tree model.
     */

    private final GraphTreeModel owner;

    /**
     * Creates a node value map that supplies the specified
     * tree model's parent nodes.
     *
     * @param owner the tree model that supplies the nodes
     */

    NodeValueMap(GraphTreeModel owner) {
        this.owner = owner;
    }

    /**
     * Returns the parent of the specified node.
     *
     * @param key the node whose parent to get
     *
     * @return the specified node's parent node
     */

    public Object get(Object key) {
        // Only graph nodes are valid keys; other keys fail the cast.
        return owner.parentOf((NodeHandle)key);
    }
}
