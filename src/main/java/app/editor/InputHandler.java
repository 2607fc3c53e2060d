package app.editor;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse gesture on a canvas whose feedback depends on a modifier key. From the press on it is
 * armed and a {@link KeyMouseForwarder} listens on the canvas: it replays the last mouse event
 * when the modifier changes, and releasing the trigger key (0: none) commits the gesture.
 */
abstract class InputHandler extends MouseAdapter {
    final Component canvas;
    MouseEvent pressEvent;
    MouseEvent dragEvent;
    MouseEvent moveEvent;
    private final int modifierMask;
    private final int triggerKey;
    private boolean armed;
    private boolean suppressed;
    private boolean modifierDown;
    private KeyMouseForwarder forwarder;

    InputHandler(final Component canvas, final int modifierMask, final int triggerKey) {
        this.canvas = canvas;
        this.modifierMask = modifierMask;
        this.triggerKey = triggerKey;
    }

    /**
     * Ends the gesture with the current feedback.
     */
    abstract void commit();

    boolean isActive() {
        return armed;
    }

    int getModifierMask() {
        return modifierMask;
    }

    public void mousePressed(final MouseEvent e) {
        // The press is kept, and track records whether the modifier is held at press time.
        pressEvent = e;
        track(e);
        armed = true;
        // The forwarder is added to the canvas once and kept across presses; clearPending may set
        // it back to null, and the next press then adds a new one.
        if (forwarder == null) {
            forwarder = new KeyMouseForwarder(this);
            canvas.addKeyListener(forwarder);
        }
    }

    public void mouseDragged(final MouseEvent e) {
        dragEvent = e;
        track(e);
    }

    public void mouseMoved(final MouseEvent e) {
        moveEvent = e;
        track(e);
    }

    private void track(final MouseEvent e) {
        // Only the bits in modifierMask count: with a Shift mask, holding only Ctrl gives false.
        modifierDown = (e.getModifiers() & modifierMask) != 0;
    }

    static boolean isModifierDown(final InputHandler h) {
        return h.modifierDown;
    }

    static boolean isSuppressed(final InputHandler h) {
        return h.suppressed;
    }

    static boolean isArmed(final InputHandler h) {
        return h.armed;
    }

    static int getTriggerKey(final InputHandler h) {
        return h.triggerKey;
    }

    /**
     * Disarms the handler and replaces the stored forwarder; the canvas's key listeners are not
     * touched here.
     */
    static void clearPending(final InputHandler h, final KeyMouseForwarder forwarder) {
        h.armed = false;
        h.forwarder = forwarder;
    }
}
