// Stand-in for the IDE platform's component helpers.
package com.intellij.ui;

import java.awt.Component;

public final class ComponentUtil {
  /**
   * The component itself or its nearest parent of the class, else null.
   */
  public static <T> T getParentOfType(Class<? extends T> type, Component component) {
    for (Component c = component; c != null; c = c.getParent()) {
      if (type.isInstance(c)) return type.cast(c);
    }
    return null;
  }
}
