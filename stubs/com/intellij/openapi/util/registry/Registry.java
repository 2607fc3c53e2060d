// Stand-in for the IDE platform's registry of tunable keys: a key's value is the system property of that name, else its registered default.
package com.intellij.openapi.util.registry;

import java.util.Map;

public final class Registry {
  private static final Map<String, String> DEFAULTS = Map.of("ssh.use.openssh.config", "true",
                                                             "ssh.openssh.config.load.timeout.seconds", "10",
                                                             "ide.remote.interpreters.use.rsync", "true");

  public static boolean is(String key) {
    return Boolean.parseBoolean(get(key));
  }

  public static int intValue(String key) {
    return Integer.parseInt(get(key));
  }

  private static String get(String key) {
    // Unknown keys read "false" here, whereas the platform's Registry throws.
    return System.getProperty(key, DEFAULTS.getOrDefault(key, "false"));
  }
}
