package com.intellij.ssh.config;

import org.jetbrains.annotations.Nullable;

/**
 * OpenSSH client settings looked up by host.
 */
public interface ConfigRepository {
  @Nullable Config getConfig(@Nullable String host);

  /**
   * The settings for one host; unset values are null, -1 or empty.
   */
  interface Config {
    @Nullable String getHostname();

    @Nullable String getUser();

    /**
     * -1 when the config sets no port.
     */
    int getPort();

    @Nullable String getValue(@Nullable String key);

    String[] getValues(@Nullable String key);
  }
}
