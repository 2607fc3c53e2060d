/*
 * A popup mode whose popup display catches ProcessCanceledException, shows and then hides the
 * menu, and then rethrows the exception.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.progress.ProcessCanceledException;

import j.Z.B7;
import j.Z.to;

import javax.swing.JPopupMenu;

public class MyPopupMode extends to {

  protected MyPopupMode() {
    super();
  }

  protected MyPopupMode(final B7 yGraphContainer) {
    super(yGraphContainer);
  }

  @Override
  public void reactivateParent() {
    super.reactivateParent();
  }

  @Override
  public void activate(boolean b) {
    super.activate(b);
  }

  @Override
  protected void showPopup(JPopupMenu popupMenu, double v, double v1) {
    try {
      super.showPopup(popupMenu, v, v1);
    } catch (ProcessCanceledException e) {
      popupMenu.setVisible(true);
      popupMenu.setVisible(false);
      // The same exception is rethrown after the menu is hidden, so callers still see the
      // cancellation.
      throw e;
    }
  }
}
