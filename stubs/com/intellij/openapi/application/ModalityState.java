// Stand-in for the IDE platform's modality state (this host runs Swing's event queue as is).
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState ANY = new ModalityState();

  public static ModalityState any() {
    return ANY;
  }

  private static final ModalityState NON_MODAL = new ModalityState();
  private static final ModalityState MODAL = new ModalityState();

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  /** Modal while a modal dialog is on screen. */
  public static ModalityState current() {
    for (java.awt.Window window : java.awt.Window.getWindows()) {
      if (window instanceof java.awt.Dialog dialog && dialog.isModal() && dialog.isShowing()) return MODAL;
    }
    return NON_MODAL;
  }

  public static ModalityState stateForComponent(java.awt.Component component) {
    // The component is ignored here, unlike the platform.
    return current();
  }

  public static ModalityState defaultModalityState() {
    return current();
  }
}
