// Stand-in for the IDE platform's marker of actions with an on/off state, and the presentation's selected flag.
package com.intellij.openapi.actionSystem;

public interface Toggleable {
  String SELECTED_KEY = "selected";

  static boolean isSelected(Presentation presentation) {
    return Boolean.TRUE.equals(presentation.getClientProperty(SELECTED_KEY));
  }

  static void setSelected(Presentation presentation, boolean selected) {
    presentation.putClientProperty(SELECTED_KEY, selected);
  }
}
