package app.graph.tree;

import java.util.EventObject;

/**
 * A change of the group hierarchy: kind 0 node inserted, 1 node removed, 2 node changed, 4 group state changed, 10 a
 * block of changes begins, 11 it ends. The node is the one concerned, the parent the group (or
 * graph) it belongs to.
 */
public class StructureEvent extends EventObject {
    private final byte kind;
    private final Object parent;
    private final Object node;

    /**
     * The model is the event source; the model fires kinds 10 and 11 with null parent and node.
     */
    public StructureEvent(final GraphTreeModel model, final byte kind, final Object parent, final Object node) {
        super(model);
        this.kind = kind;
        this.parent = parent;
        this.node = node;
    }

    public byte getKind() {
        return kind;
    }

    public Object getParent() {
        return parent;
    }

    public Object getNode() {
        return node;
    }
}
