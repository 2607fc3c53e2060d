/*
 * Delays reaction to selection changes. An event from the view's own graph is kept if it affects
 * nodes in mode 1 or edges in mode 2. It replaces any stored event and restarts a one-shot timer,
 * and SelectionTimerAction later reads or replaces the stored event through the static accessors.
 */
package app.editor;

import javax.swing.Timer;

class SelectionDelayHandler implements Graph2DSelectionListener {

    private final SelectionView view;
    private final Timer timer;
    private GraphSelectionEvent selection;

    SelectionDelayHandler(SelectionView selectionView) {
        view = selectionView;
        // The view's delay is read only once, here, so later changes to it do not affect this
        // timer.
        timer = new Timer(view.getDelay(), new SelectionTimerAction(this));
        timer.setRepeats(false);
    }

    @Override
    public void onGraph2DSelectionEvent(GraphSelectionEvent graphSelectionEvent) {
        if(graphSelectionEvent.getGraph() == view.getGraph()) {
            if(graphSelectionEvent.affectsNodes() && view.getMode() == 1 ||
                    graphSelectionEvent.affectsEdges() && view.getMode() == 2) {
                selection = graphSelectionEvent;
                // Restarting resets the countdown. With a 300 ms delay, events 100 ms apart fire
                // the action once, 300 ms after the last event.
                timer.restart();
            }
        }
    }

    static GraphSelectionEvent getSelection(SelectionDelayHandler handler) {
        return handler.selection;
    }

    static SelectionView getOuterView(SelectionDelayHandler handler) {
        return handler.view;
    }

    static GraphSelectionEvent setSelection(SelectionDelayHandler handler, GraphSelectionEvent event) {
        handler.selection = event;
        return event;
    }
}
