package app.editor;

import java.awt.event.ActionEvent;

/**
 * Switches the edit mode of the views a mode manager follows: code 0 goes back to the edit mode,
 * code 1 puts the magnifier on or takes it off; either mode it makes gets the resize handle.
 */
class ToolbarHost {
    private final ModeManager modes;

    ToolbarHost(final ModeManager modes) {
        this.modes = modes;
    }

    void perform(final byte code, final Object source) {
        // Code 0 switches to a new edit mode through resetMode, whatever mode was active.
        if (code == 0) {
            modes.resetMode(new EditMode());
        } else if (modes.getMode() instanceof MagnifierHost) {
            modes.popMode();
            return;
        } else {
            modes.pushMode(new MagnifierHost());
        }
        // Reached only after a reset or a push, so each newly made mode gets its own resize
        // handle.
        modes.getMode().setItemProvider(EditorStarter.tools(new ResizeHandle()));
    }

    /**
     * The view an action works on.
     */
    Object sourceOf(final ActionEvent e) {
        // The event is not read; the answer comes from the mode manager's current view, or null if
        // there is none.
        return modes.getCurrentView() == null ? null : modes.getCurrentView().getView();
    }

    /**
     * The view given to an action, else the view its event comes from.
     */
    static Graph2DViewHandle viewFor(final ActionEvent e, final Graph2DViewHandle target) {
        // A given target wins. Without one, an event whose source is not a view gives null.
        if (target != null || e == null) {
            return target;
        }
        return e.getSource() instanceof Graph2DViewHandle ? (Graph2DViewHandle) e.getSource() : null;
    }
}
