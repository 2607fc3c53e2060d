package app.mirira;

/**
 * The node an ordering entry stands for.
 */
class NodeKey {
    private final Object node;

    /**
     * Held as Object. NodeKey defines no equals, so keys compare by identity.
     */
    NodeKey(Object node) {
        this.node = node;
    }

    Object getNode() {
        return node;
    }
}
