// Stand-in for the IDE platform's toolbar of actions.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {
  JComponent getComponent();

  void updateActionsImmediately();
}
