// Stand-in for the IDE platform's names of the places actions are shown in.
package com.intellij.openapi.actionSystem;

public final class ActionPlaces {
  public static final String UNKNOWN = "unknown";
  public static final String EDITOR_POPUP = "EditorPopup";
}
