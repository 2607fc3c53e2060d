// Stand-in for the IDE platform's tool window: the side of the frame it is docked to.
package com.intellij.openapi.wm;

public interface ToolWindow {
  ToolWindowAnchor getAnchor();
}
