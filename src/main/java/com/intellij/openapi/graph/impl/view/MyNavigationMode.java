/*
 * Extends a navigation mode so that on macOS a left-button press with Ctrl held reaches the
 * inherited handlers as a plain left-button gesture. Press, drag and release each go through that
 * conversion. Cancelling editing also stops and clears a Timer held in a private superclass field.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.client.ClientSystemInfo;
import com.intellij.util.FieldAccessor;

import j.Z.B7;
import j.Z.Bt;
import j.Z.tI;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jetbrains.annotations.NotNull;

public class MyNavigationMode extends tI {
  @NotNull
  private final FieldAccessor<tI, Timer> myParentField = new FieldAccessor<tI, Timer>(tI.class, "lh");

  public MyNavigationMode() {
  }

  public MyNavigationMode(B7 gc) {
    super(gc);
  }

  @Override
  public void mousePressed(MouseEvent e) {
    super.mousePressed(convertMacCtrlClick(e));
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    super.mouseDragged(convertMacCtrlClick(e));
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    super.mouseReleased(convertMacCtrlClick(e));
  }

  private MouseEvent convertMacCtrlClick(MouseEvent e) {
    // Only a Ctrl+left click on macOS is rebuilt, with the Ctrl bit removed; every other event,
    // including other buttons, is returned unchanged.
    if (ClientSystemInfo.isMac() && e.isControlDown() && SwingUtilities.isLeftMouseButton(e)) {
      final int modifiers = e.getModifiersEx() & ~MouseEvent.CTRL_DOWN_MASK;
      // Same event, but not marked as a popup trigger
      return new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), modifiers, e.getX(), e.getY(), e.getClickCount(), false, e.getButton());
    }
    return e;
  }

  @Override
  public void mouseReleasedRight(double x, double y) {
    cancelEditing();
  }

  @Override
  public void reactivateParent() {
    cancelEditing();
    super.reactivateParent();
  }

  @Override
  public void cancelEditing() {
    super.cancelEditing();
    // The timer is stopped and its field set to null after the inherited cancel, so a repeated
    // call finds null and skips the stop.
    final Timer parentTimer = myParentField.get(this);
    Bt editingHandle = j_16();
    if (parentTimer != null) {
      parentTimer.stop();
      myParentField.set(this, null);
    }
    if (editingHandle != null) {
      editingHandle.j_5();
    }
  }
}
