// Stand-in for the IDE platform's modality state (this host runs Swing's event queue as is).
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState ANY = new ModalityState();

  public static ModalityState any() {
    return ANY;
  }
}
