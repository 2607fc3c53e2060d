package app.mirira;

import app.reflect.NodeHandle;

/**
 * A node of a {@link ProxyGraph}.
 */
class InnerNode extends NodeHandle {
    InnerNode(ProxyGraph graph) {
        // Bound to the given proxy graph through the NodeHandle constructor.
        super(graph);
    }
}
