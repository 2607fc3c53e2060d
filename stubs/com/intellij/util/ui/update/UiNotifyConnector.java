// Stand-in for the IDE platform's link from a component's showing state to an Activatable.
package com.intellij.util.ui.update;

import java.awt.Component;
import java.awt.event.HierarchyEvent;

public final class UiNotifyConnector {
  public static void installOn(Component component, Activatable target) {
    component.addHierarchyListener(e -> {
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0) return;
      if (component.isShowing()) target.showNotify();
      else target.hideNotify();
    });
  }
}
