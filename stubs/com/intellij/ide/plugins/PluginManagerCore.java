// Stand-in for the IDE platform's plug-in registry: a plug-in is disabled when its id is in the idea.disabled.plugins property (comma-separated).
package com.intellij.ide.plugins;

import java.util.Arrays;

public final class PluginManagerCore {
  public static final String ULTIMATE_PLUGIN_ID = "com.intellij.modules.ultimate";

  public static boolean isDisabled(String pluginId) {
    return Arrays.asList(System.getProperty("idea.disabled.plugins", "").split(",")).contains(pluginId);
  }
}
