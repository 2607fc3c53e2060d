package app.editor;

import java.awt.Component;
import java.awt.event.KeyListener;

/**
 * A mode that lasts while its trigger key is held: started on the component, it ends when the
 * key is released ({@link KeyReleaseListener}).
 */
class KeyboardMode {
    final Component component;
    private final int triggerKey;
    private KeyListener keyListener;
    private boolean active;

    KeyboardMode(final Component component, final int triggerKey) {
        this.component = component;
        this.triggerKey = triggerKey;
    }

    void start() {
        active = true;
        // The release listener is added only once; later starts only set the flag again.
        if (keyListener == null) {
            keyListener = new KeyReleaseListener(this);
            component.addKeyListener(keyListener);
        }
    }

    boolean isActive() {
        return active;
    }

    /**
     * The listener stays on the component, so a later start reuses it.
     */
    void finish() {
        active = false;
    }

    static int getTriggerKey(final KeyboardMode mode) {
        return mode.triggerKey;
    }

    /**
     * Adds nothing to the component and removes nothing from it; only the stored reference
     * changes.
     */
    static void setKeyListener(final KeyboardMode mode, final KeyListener l) {
        mode.keyListener = l;
    }
}
