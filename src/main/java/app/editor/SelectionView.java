package app.editor;

import javax.swing.JLabel;

import app.reflect.NodeCursorHandle;

/**
 * A label naming the selected nodes of a graph, brought up to date a delay after the last change
 * of their selection, so a rubber band selecting many nodes updates it once.
 */
public class SelectionView extends JLabel {
    private final GraphView graph;
    private final int mode;
    private final int delay;

    /**
     * @param mode 1: changes of the nodes' selection update the label; 2: those of the edges'
     */
    public SelectionView(final GraphView graph, final int mode, final int delay) {
        this.graph = graph;
        this.mode = mode;
        this.delay = delay;
        // The handler gets this view and calls selectionChanged on it through the timer action, a
        // delay after the last change.
        graph.addGraph2DSelectionListener(new SelectionDelayHandler(this));
    }

    public GraphView getGraph() {
        return graph;
    }

    int getDelay() {
        return delay;
    }

    int getMode() {
        return mode;
    }

    /**
     * Rebuilds the whole text from the graph's current selection, not from the change that
     * triggered it.
     */
    void selectionChanged() {
        final StringBuilder names = new StringBuilder();
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            // Names are joined with ", ". With no node selected, the label is empty.
            names.append(names.length() == 0 ? "" : ", ").append(graph.getRealizer(c.node()).getLabelText());
        }
        setText(names.toString());
    }
}
