package app.editor;

import java.util.EventObject;

/**
 * A change of the selection state of one node or edge (the subject) of a GraphView.
 */
public class GraphSelectionEvent extends EventObject {
    private final Object subject;

    public GraphSelectionEvent(final GraphView graph, final Object subject) {
        super(graph);
        this.subject = subject;
    }

    public GraphView getGraph() {
        return (GraphView) getSource();
    }

    public Object getSubject() {
        return subject;
    }

    /**
     * The subject may be neither a node nor an edge, such as a control point; then both of these
     * return false.
     */
    public boolean affectsNodes() {
        return subject instanceof app.reflect.NodeHandle;
    }

    public boolean affectsEdges() {
        return subject instanceof app.reflect.Edge2;
    }
}
