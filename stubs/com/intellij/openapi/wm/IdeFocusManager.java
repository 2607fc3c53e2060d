// Stand-in for the IDE platform's focus manager: hands on to Swing.
package com.intellij.openapi.wm;

import java.awt.Component;

public final class IdeFocusManager {
  private static final IdeFocusManager ourInstance = new IdeFocusManager();

  public static IdeFocusManager getGlobalInstance() {
    return ourInstance;
  }

  public static IdeFocusManager findInstanceByComponent(Component component) {
    return ourInstance;
  }

  public void requestFocus(Component component, boolean forced) {
    if (component != null) component.requestFocusInWindow();
  }
}
