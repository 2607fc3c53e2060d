// Stand-in for the IDE platform's action event.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {

  private final Presentation myPresentation = new Presentation();

  public Presentation getPresentation() {
    return myPresentation;
  }
}
