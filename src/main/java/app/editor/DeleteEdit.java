/*
 * Undoable removal of one node: redo removes it from its graph and undo reinserts the same node
 * object into that graph.
 */
package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

class DeleteEdit extends BaseTask {

    NodeHandle node;
    GraphHandle graph;

    DeleteEdit(GraphHandle graph, NodeHandle node) {
        this.node = node;
        this.graph = graph;
    }

    public void undo() {
        graph.reInsertNode(node);
    }

    public void redo() {
        graph.removeNode(node);
    }

}
