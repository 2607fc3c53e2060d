// Stand-in for the IDE platform's side of the frame a tool window is docked to.
package com.intellij.openapi.wm;

public enum ToolWindowAnchor {
  TOP, LEFT, BOTTOM, RIGHT;

  public boolean isHorizontal() {
    return this == TOP || this == BOTTOM;
  }
}
