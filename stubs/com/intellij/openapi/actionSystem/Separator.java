// Stand-in for the IDE platform's separator between the actions of a group (a group keeps it as its gap, null).
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {
  private Separator() {
  }

  public static Separator create() {
    return new Separator();
  }

  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
