// Stand-in for the IDE platform's action that may run while indexes are built.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnAction;

import java.util.function.Supplier;

public abstract class DumbAwareAction extends AnAction {
  protected DumbAwareAction(Supplier<String> text) {
    super(text);
  }

  protected DumbAwareAction(String text, String description, javax.swing.Icon icon) {
    super(text, description, icon);
  }
}
