package app.editor;

import app.reflect.NodeHandle;

/**
 * A child's own row in a {@link NodeGrouping}: the child is listed with its run, so nothing is
 * left to do.
 */
final class NodeRow implements Stepper {
    private final NodeGrouping owner;
    private final NodeHandle node;

    NodeRow(final NodeGrouping owner, final NodeHandle node) {
        this.owner = owner;
        this.node = node;
    }

    public boolean advance() {
        // Done after its first step, so the grouping drops the row at once.
        return true;
    }
}
