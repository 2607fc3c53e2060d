package com.intellij.ssh;

import com.intellij.ssh.channels.ExecChannel;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * An open, authenticated SSH connection.
 */
public interface SshSession {
  @NotNull String getUserName();

  @NotNull String getHost();

  int getPort();

  /**
   * A pooled session is handed out again only while this is true.
   */
  boolean isConnected();

  @NotNull ExecChannel execChannel(@NotNull ExecChannelConfig channelConfig) throws SshException;

  void disconnect();

  /**
   * The local port forwards, each as {@code [localHost:]localPort:remoteHost:remotePort}; the host is left out for loopback.
   */
  @NotNull List<String> getPortForwardingList();
}
