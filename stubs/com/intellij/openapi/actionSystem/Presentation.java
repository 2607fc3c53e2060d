// Stand-in for the IDE platform's presentation of an action: text, icon, enabled and visible state.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public final class Presentation {
  private String myText;
  private Icon myIcon;
  private boolean myEnabled = true;
  private boolean myVisible = true;

  public String getText() {
    return myText;
  }

  public void setText(String text) {
    myText = text;
  }

  public Icon getIcon() {
    return myIcon;
  }

  public void setIcon(Icon icon) {
    myIcon = icon;
  }

  public boolean isEnabled() {
    return myEnabled;
  }

  public void setEnabled(boolean enabled) {
    myEnabled = enabled;
  }

  public boolean isVisible() {
    return myVisible;
  }

  public void setVisible(boolean visible) {
    myVisible = visible;
  }

  public void setEnabledAndVisible(boolean enabled) {
    myEnabled = enabled;
    myVisible = enabled;
  }

  private final java.util.Map<String, Object> myClientProperties = new java.util.HashMap<>();

  public Object getClientProperty(String key) {
    return myClientProperties.get(key);
  }

  public void putClientProperty(String key, Object value) {
    myClientProperties.put(key, value);
  }

  /**
   * Keeps the text the supplier gives at the time of the call, unlike the platform, which keeps
   * the supplier and asks it again later.
   */
  public void setText(java.util.function.Supplier<String> text) {
    myText = text.get();
  }
}
