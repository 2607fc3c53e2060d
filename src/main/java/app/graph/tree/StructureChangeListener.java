package app.graph.tree;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

/**
 * A listener class that listens to structure changes in a graph.
 */

class StructureChangeListener implements GraphListener {

    /**
     * The graph tree model that is the owner of this listener.
     */

    private final GraphTreeModel owner;

    /**
     * Creates a structure change listener for the
     * specified tree model.
     *
     * @param owner the owner of this listener
     */

    StructureChangeListener(GraphTreeModel owner) {
        this.owner = owner;
    }

    /**
     * Called when a graph changes. For the handled event
     * types, the owning tree model is rebuilt.
     *
     * @param event the event that describes the change
     */

    public void onGraphEvent(GraphEvent event) {
        // Any other event type leaves the model unchanged.
        switch (event.getType()) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
                // Each handled event rebuilds the whole model, so a run of events costs one
                // rebuild each.
                GraphTreeModel.rebuild(owner);
                break;
        }
    }
}
