// Stand-in for the IDE platform's tool windows of a project, by id; the host puts the windows it shows into the map.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ToolWindowManager {
  public final Map<String, ToolWindow> toolWindows = new ConcurrentHashMap<>();

  public static ToolWindowManager getInstance(Project project) {
    return project.getService(ToolWindowManager.class);
  }

  public ToolWindow getToolWindow(String id) {
    return id == null ? null : toolWindows.get(id);
  }
}
