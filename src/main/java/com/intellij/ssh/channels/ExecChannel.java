package com.intellij.ssh.channels;

import org.jetbrains.annotations.NotNull;

import java.io.InputStream;

/**
 * A channel running one remote command.
 */
public interface ExecChannel extends SshChannel {
  @NotNull InputStream getErrorStream();

  /**
   * Waits until the command ends and the channel closes.
   */
  void waitFor() throws InterruptedException;
}
