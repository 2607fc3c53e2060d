/*
 * Key listener that replays the owner InputHandler's last drag, or its press location as a move,
 * using the new modifier state whenever a modifier key goes down or up. Drag and move handling can
 * then react to the modifier change without the mouse moving. On release of the owner's trigger
 * key while the owner is armed, it commits. Once the owner is no longer armed, the listener
 * detaches itself from the canvas.
 */
package app.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class KeyMouseForwarder implements KeyListener {
   private final InputHandler owner;

   KeyMouseForwarder(InputHandler owner) {
      this.owner = owner;
   }

   // Re-sends the latest drag or move event with the current key modifiers.
   private void forwardMouse(KeyEvent event) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      // Replays only when the event's modifier bit differs from the state the owner recorded
      // (comparison of two booleans), and a press and a drag are both known.
      if (this.owner.isActive() && (event.getModifiers() & this.owner.getModifierMask()) != 0 != InputHandler.isModifierDown(this.owner) && this.owner.pressEvent != null && this.owner.dragEvent != null) {
         MouseEvent replay;
         // Press older than drag means a drag is under way; a move at or after the drag makes a
         // replay needless. The copy is stamped one millisecond later so it sorts after the event
         // it copies.
         if (this.owner.pressEvent.getWhen() < this.owner.dragEvent.getWhen()) {
            if (this.owner.moveEvent != null && this.owner.moveEvent.getWhen() >= this.owner.dragEvent.getWhen()) {
               return;
            }

            replay = new MouseEvent(this.owner.dragEvent.getComponent(), this.owner.dragEvent.getID(), this.owner.dragEvent.getWhen() + 1L, event.getModifiersEx(), this.owner.dragEvent.getX(), this.owner.dragEvent.getY(), 0, false);
            this.owner.mouseDragged(replay);
            if (!flag) {
               return;
            }
         }

         // Otherwise the press position is replayed as a move, but only if no move followed the
         // press.
         if (this.owner.moveEvent == null || this.owner.moveEvent.getWhen() < this.owner.pressEvent.getWhen()) {
            replay = new MouseEvent(this.owner.pressEvent.getComponent(), this.owner.pressEvent.getID(), this.owner.pressEvent.getWhen() + 1L, event.getModifiersEx(), this.owner.pressEvent.getX(), this.owner.pressEvent.getY(), 0, false);
            this.owner.mouseMoved(replay);
         }
      }

   }

   public void keyTyped(KeyEvent event) {
   }

   public void keyPressed(KeyEvent event) {
      this.forwardMouse(event);
   }

   public void keyReleased(KeyEvent event) {
      this.forwardMouse(event);
      if (!InputHandler.isSuppressed(this.owner) && InputHandler.isArmed(this.owner) && InputHandler.getTriggerKey(this.owner) != 0 && event.getKeyCode() == InputHandler.getTriggerKey(this.owner)) {
         this.owner.commit();
         InputHandler.clearPending(this.owner, this);
      }

      if (!InputHandler.isArmed(this.owner)) {
         this.owner.canvas.removeKeyListener(this);
         InputHandler.clearPending(this.owner, null);
      }

   }
}
