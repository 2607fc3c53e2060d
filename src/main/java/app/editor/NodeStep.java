/*
 * A condition that, when tested, has its owning traversal visit one node and always reports true,
 * so testing it never fails.
 */
package app.editor;

import app.reflect.NodeHandle;

/**
 * Visits one child node of a {@link HierarchyTraversal}.
 */
final class NodeStep implements Condition {
    private final HierarchyTraversal owner;
    private final NodeHandle node;

    NodeStep(final HierarchyTraversal owner, final NodeHandle node) {
        this.owner = owner;
        this.node = node;
    }

    public boolean test() {
        owner.visitNode(node);
        return true;
    }
}
