// Stand-in for the IDE platform's settings dialog opener: this host has no settings dialog, so the request is logged.
package com.intellij.openapi.options;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

public class ShowSettingsUtil {
  private static final ShowSettingsUtil ourInstance = new ShowSettingsUtil();

  public static ShowSettingsUtil getInstance() {
    return ourInstance;
  }

  public void showSettingsDialog(Project project, String nameToSelect) {
    Logger.getInstance(ShowSettingsUtil.class).info("Settings page asked for: " + nameToSelect);
  }
}
