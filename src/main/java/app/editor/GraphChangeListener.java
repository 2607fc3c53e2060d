package app.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Moves its owner from the old graph to the new one when the graph property changes.
 */
class GraphChangeListener implements PropertyChangeListener {

    private final Graph2DClipboardDelegate owner;

    GraphChangeListener(Graph2DClipboardDelegate owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Other property changes are ignored.
        if ("Graph2D".equals(evt.getPropertyName())) {
            GraphView graph = (GraphView)evt.getOldValue();
            GraphView newGraph = (GraphView)evt.getNewValue();
            // There is no old graph on the first assignment, so detaching is skipped then.
            if (graph != null) {
                owner.detachGraph(graph);
            }
            // The new graph is attached even if it is null, and the owner refreshes afterwards.
            owner.attachGraph(newGraph);
            owner.refresh();
        }
    }
}
