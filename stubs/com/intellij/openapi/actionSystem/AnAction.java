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
}
