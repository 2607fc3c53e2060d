package app.graph.tree;

import app.reflect.NodeHandle;

/**
 * The real ends of an edge that stands for another.
 */
final class ForwardingSource {
    private final NodeHandle source;
    private final NodeHandle target;

    /**
     * Stores the ends as given; GraphTreeModel.forwardingOf builds one for each representative
     * edge it is asked about.
     */
    ForwardingSource(final NodeHandle source, final NodeHandle target) {
        this.source = source;
        this.target = target;
    }

    NodeHandle getSource() {
        return source;
    }

    NodeHandle getTarget() {
        return target;
    }
}
