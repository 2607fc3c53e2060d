// Stand-in for the IDE platform's action presentation: whether the action is enabled.
package com.intellij.openapi.actionSystem;

public final class Presentation {
  private boolean myEnabled = true;

  public boolean isEnabled() {
    return myEnabled;
  }

  public void setEnabled(boolean enabled) {
    myEnabled = enabled;
  }
}
