/*
 * Undoable swap of the realizer attached to a node: target holds the previous realizer and source
 * the current one. Undo reattaches the previous one and redo the current one, each first taking
 * the other's data when merging is on; the node's graph must be a GraphView.
 */
package app.editor;

import app.reflect.NodeHandle;

class LinkEdit extends BaseTask {
    NodeRealizerImplHandle target;
    NodeRealizerImplHandle source;
    private boolean mergeTarget;

    LinkEdit(NodeRealizerImplHandle previousTarget, NodeRealizerImplHandle currentTarget, boolean mergeTarget) {
        this.mergeTarget = mergeTarget;
        this.target = previousTarget;
        this.source = currentTarget;
    }

    public void undo() {
        NodeHandle n = source.getNode();
        GraphView gv = (GraphView) n.getGraph();
        if (mergeTarget) {
            target.setData(source.getData());
        }
        gv.attach(n, target);
    }

    public void redo() {
        NodeHandle n = target.getNode();
        GraphView gv = (GraphView) n.getGraph();
        if (mergeTarget) {
            source.setData(target.getData());
        }
        gv.attach(n, source);
    }
}
