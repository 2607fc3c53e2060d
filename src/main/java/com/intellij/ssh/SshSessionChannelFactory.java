package com.intellij.ssh;

import com.intellij.ssh.channels.SftpChannel;
import com.intellij.ssh.channels.ShellChannel;
import com.intellij.ssh.channels.SshChannel;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

import java.net.InetAddress;

/**
 * A session that opens channels and port forwards. A local tunnel listens on a local port (on the loopback address unless
 * one is given) and leads to host:remotePort as seen from the server; a remote tunnel listens on the server's loopback
 * port and leads to host:localPort as seen from here.
 */
public interface SshSessionChannelFactory extends SshSession {
  /**
   * remotePort is a port on the server; localPort is a port on this machine.
   */
  void addRemoteTunnel(int remotePort, @NotNull String host, int localPort) throws SshException;

  /** @return the port the server chose */
  int addRemoteTunnelWithRandomRemotePort(@NotNull String host, int localPort) throws SshException;

  void removeRemoteTunnel(int port);

  void addLocalTunnel(int localPort, @NotNull String host, int remotePort) throws SshException;

  /**
   * localAddress chooses the interface to listen on; the overload without it uses loopback.
   */
  void addLocalTunnel(@NotNull InetAddress localAddress, int localPort, @NotNull String host, int remotePort) throws SshException;

  /** @return the local port chosen */
  int addLocalTunnelWithRandomLocalPort(@NotNull String host, int remotePort) throws SshException;

  /**
   * Same as the overload above, but listening on localAddress instead of loopback.
   */
  int addLocalTunnelWithRandomLocalPort(@NotNull InetAddress localAddress, @NotNull String host, int remotePort) throws SshException;

  /**
   * The forward is found by the local port it listens on; this overload means the loopback one.
   */
  void removeLocalTunnel(int port);

  /**
   * For a forward that was made on an explicit localAddress.
   */
  void removeLocalTunnel(@NotNull InetAddress localAddress, int port);

  /** Hands this session to {@code channelCreator} and returns the channel it opened. */
  <C extends SshChannel> @NotNull C openChannel(@NotNull Function1<SshSessionChannelFactory, C> channelCreator);

  @NotNull SftpChannel sftpChannel(@NotNull SftpChannelConfig channelConfig) throws SshException;

  @NotNull ShellChannel shellChannel(@NotNull ShellChannelConfig channelConfig) throws SshException;

  /** Opens the port forwards that the session's settings ask for. */
  void applyPortForwardings();
}
