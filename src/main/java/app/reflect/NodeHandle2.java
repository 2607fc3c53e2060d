/*
 * Binds a LayoutState cursor to one node, and resolves that node through the layout each time it
 * is asked for its value, owner or current node.
 */
package app.reflect;

class NodeHandle2
        extends LayoutState
        implements NodeCursorHandle {
    private final NodeHandle outer;

    NodeHandle2(final NodeHandle target) {
        super(target);
        this.outer = target;
    }

    public Object getValue() {
        return layout.resolve(outer);
    }

    public NodeHandle getOwner() {
        return layout.resolve(outer);
    }

    public NodeHandle node() {
        return getOwner();
    }

    public NodeHandle current() {
        return getOwner();
    }
}
