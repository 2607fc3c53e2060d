// Stand-in for the IDE platform's action.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public abstract class AnAction {
  private final Supplier<String> myText;

  protected AnAction(Supplier<String> text) {
    myText = text;
  }

  public String getText() {
    return myText.get();
  }

  public abstract void actionPerformed(AnActionEvent e);

  protected AnAction() {
    this(() -> null);
  }

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  private final Presentation myTemplatePresentation = new Presentation();

  public Presentation getTemplatePresentation() {
    return myTemplatePresentation;
  }
}
