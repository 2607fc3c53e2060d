package app.editor;

import javax.swing.event.ChangeListener;

/**
 * A model a {@link ValueEditor} waits on: it tells its change listeners when it changes and
 * whether it is ready.
 */
interface ObservableModel {
    /**
     * Whether the model is ready for the editor waiting on it.
     */
    boolean isReady();

    void removeListener(ChangeListener l);
}
