/*
 * Sets a SelectionController active on state events of type 3 and inactive on type 4; events of
 * any other type leave it unchanged.
 */
package app.editor;

import app.state.StateEvent;
import app.state.StateListener;

class SelectionStateListener implements StateListener {
    private final SelectionController controller;

    SelectionStateListener(SelectionController controller) {
        this.controller = controller;
    }

    public void handleEvent(StateEvent e) {
        if (e.getType() == 3) {

            SelectionController.setActive(controller, true);
            if (!NodeRealizerImplHandle.FLAG) return;
        }
        if (e.getType() == 4) SelectionController.setActive(controller, false);
    }
}
