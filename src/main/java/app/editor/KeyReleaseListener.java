/*
 * Ends a KeyboardMode when its trigger key is released, and detaches itself once the mode is no
 * longer active.
 */
package app.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyReleaseListener implements KeyListener {
    private final KeyboardMode owner;

    KeyReleaseListener(final KeyboardMode mode) {
        this.owner = mode;
    }

    @Override
    public void keyTyped(final KeyEvent event) {
    }

    @Override
    public void keyPressed(final KeyEvent event) {
    }

    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        if (owner.isActive() && keyEvent.getKeyCode() == KeyboardMode.getTriggerKey(owner)) {
            owner.finish();
        }
        // Checked after finish, so the same release that ends the mode also unregisters this
        // listener and clears the mode's reference to it.
        if (!owner.isActive()) {
            owner.component.removeKeyListener(this);
            KeyboardMode.setKeyListener(owner, null);
        }
    }
}
