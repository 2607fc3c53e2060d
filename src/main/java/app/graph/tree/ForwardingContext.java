package app.graph.tree;

import app.reflect.NodeHandle;

/**
 * A context lookup that forwards every call to an underlying
 * forwarding source.
 */

final class ForwardingContext implements ContextLookup {

    /**
     * The source to which all calls are forwarded.
     */

    private final ForwardingSource context;

    /**
     * Constructs a forwarding context for the specified forwarding
     * source.
     *
     * @param context the forwarding source
     */

    ForwardingContext(ForwardingSource context) {
        // Calls are not checked for a null source; a null context fails on first use.
        this.context = context;
    }

    /**
     * Returns the root node of the underlying source.
     *
     * @return the root node
     */

    public NodeHandle getRoot() {
        return context.getRoot();
    }

    /**
     * Returns the current node of the underlying source.
     *
     * @return the current node
     */

    public NodeHandle getCurrentNode() {
        return context.getCurrentNode();
    }

    /**
     * Returns the specified property of the underlying source.
     *
     * @param key the name of the property to get
     *
     * @return the value of the property
     */

    public Object getProperty(String key) {
        return context.getProperty(key);
    }

    /**
     * Returns the value stored under the specified key in the
     * underlying source.
     *
     * @param key the key of the value to get
     *
     * @return the value at the specified key
     */

    public Object getValue(String key) {
        return context.getValue(key);
    }

    /**
     * Stores a value under the specified key in the underlying
     * source.
     *
     * @param key   the key of the value to set
     * @param value the new value
     *
     * @return the result of the underlying source
     */

    public Object putValue(String key, Object value) {
        // The return value is whatever the underlying source returns from its own putValue.
        return context.putValue(key, value);
    }
}
