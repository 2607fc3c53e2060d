package app.editor;

import app.reflect.NodeHandle;

/**
 * Lists the members of a group child of a {@link NodeGrouping}; other children have none.
 */
final class NodeLeaf implements Stepper {
    private final NodeGrouping owner;
    private final NodeHandle node;

    NodeLeaf(final NodeGrouping owner, final NodeHandle node) {
        this.owner = owner;
        this.node = node;
    }

    public boolean advance() {
        // Only group nodes list members. Either way one step finishes this leaf.
        if (owner.graph.isGroupNode(node)) {
            for (Object n : owner.nested(node)) {
                owner.process((NodeHandle) n);
            }
        }
        return true;
    }
}
