package app.graph.tree;

import app.reflect.NodeHandle;

/**
 * A context lookup that forwards every call to an underlying
 * context.
 */

final class ForwardingContext implements ContextLookup {

    /**
     * The source to which all calls are forwarded.
     */

    private final ContextLookup context;

    /**
     * Constructs a forwarding context for the specified forwarding
     * source.
     *
     * @param context the context
     */

    ForwardingContext(ContextLookup context) {
        // Calls are not checked for a null source; a null context fails on first use.
        this.context = context;
    }

    /**
     * Returns the source node of the underlying context.
     *
     * @return the source node
     */

    public NodeHandle getSourceNode() {
        return context.getSourceNode();
    }

    /**
     * Returns the target node of the underlying context.
     *
     * @return the target node
     */

    public NodeHandle getTargetNode() {
        return context.getTargetNode();
    }

    /**
     * Returns the specified data of the underlying context.
     *
     * @param key the name of the data to get
     *
     * @return the data
     */

    public Object getData(String key) {
        return context.getData(key);
    }

    /**
     * Returns the attribute stored under the specified key in the
     * underlying context.
     *
     * @param key the key of the value to get
     *
     * @return the value at the specified key
     */

    public Object getAttribute(String key) {
        return context.getAttribute(key);
    }

    /**
     * Stores an attribute under the specified key in the underlying
     * context.
     *
     * @param key   the key of the value to set
     * @param value the new value
     *
     * @return the result of the underlying source
     */

    public Object setAttribute(String key, Object value) {
        // The return value is whatever the underlying source returns from its own setAttribute.
        return context.setAttribute(key, value);
    }
}
