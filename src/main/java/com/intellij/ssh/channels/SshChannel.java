package com.intellij.ssh.channels;

import com.google.common.net.HostAndPort;
import com.intellij.ssh.SshSession;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A channel of an SSH session: the remote side's output and input, and its state.
 */
public interface SshChannel extends AutoCloseable {
  /**
   * What the remote side writes.
   */
  @NotNull InputStream getInputStream();

  /**
   * What is written here reaches the remote side's input.
   */
  @NotNull OutputStream getOutputStream();

  /**
   * Redeclared without "throws Exception", so try-with-resources on a channel needs no catch for
   * it.
   */
  @Override
  void close();

  boolean isClosed();

  boolean isConnected();

  /**
   * @throws IllegalThreadStateException while the remote side still runs
   */
  int getExitStatus();

  @NotNull SshSession getSshSession();

  /** The local end of the session's local tunnel to {@code remotePort}, null when there is none. */
  @Nullable HostAndPort getLocalTunnel(int remotePort);
}
