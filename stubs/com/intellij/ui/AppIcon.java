// Stand-in for the IDE platform's application icon: asks the desktop's task bar for attention where it can.
package com.intellij.ui;

import com.intellij.openapi.project.Project;

import java.awt.Taskbar;

public final class AppIcon {
  private static final AppIcon ourInstance = new AppIcon();

  public static AppIcon getInstance() {
    return ourInstance;
  }

  public void requestAttention(Project project, boolean critical) {
    if (Taskbar.isTaskbarSupported() && Taskbar.getTaskbar().isSupported(Taskbar.Feature.USER_ATTENTION)) {
      Taskbar.getTaskbar().requestUserAttention(true, critical);
    }
  }
}
