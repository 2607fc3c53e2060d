/*
 * Wraps another SshSessionChannelFactory and forwards every call to it, with one side effect. Each
 * method that adds or removes a local or remote tunnel fires SshUiService's reset event after the
 * target call returns. Channel creation, the connection getters, disconnect and
 * applyPortForwardings pass straight through without the event. Because the event comes after the
 * forwarded call, a call that throws skips it, so listeners are only notified once a change has
 * gone through.
 */
package com.intellij.ssh

import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.channels.SftpChannel
import com.intellij.ssh.channels.ShellChannel
import com.intellij.ssh.channels.SshChannel
import com.intellij.ssh.ui.SshUiService
import java.net.InetAddress

internal class ObservedSshSessionWrapper(private val target: SshSessionChannelFactory) : SshSessionChannelFactory {
  override fun addRemoteTunnel(remotePort: Int, host: String, localPort: Int) {
    target.addRemoteTunnel(remotePort, host, localPort)
    notifyServiceViewReset()
  }

  override fun addRemoteTunnelWithRandomRemotePort(host: String, localPort: Int): Int {
    // The port picked by the target is held across the event and then returned, so callers still
    // learn which port the target bound.
    val res = target.addRemoteTunnelWithRandomRemotePort(host, localPort)
    notifyServiceViewReset()
    return res
  }

  override fun addLocalTunnel(localPort: Int, host: String, remotePort: Int) {
    target.addLocalTunnel(localPort, host, remotePort)
    notifyServiceViewReset()
  }

  override fun addLocalTunnelWithRandomLocalPort(host: String, remotePort: Int): Int {
    val res = target.addLocalTunnelWithRandomLocalPort(host, remotePort)
    notifyServiceViewReset()
    return res
  }

  override fun removeLocalTunnel(port: Int) {
    target.removeLocalTunnel(port)
    notifyServiceViewReset()
  }

  override fun addLocalTunnel(localAddress: InetAddress, localPort: Int, host: String, remotePort: Int) {
    target.addLocalTunnel(localAddress, localPort, host, remotePort)
    notifyServiceViewReset()
  }

  override fun addLocalTunnelWithRandomLocalPort(localAddress: InetAddress, host: String, remotePort: Int): Int {
    val res = target.addLocalTunnelWithRandomLocalPort(localAddress, host, remotePort)
    notifyServiceViewReset()
    return res
  }

  override fun removeLocalTunnel(localAddress: InetAddress, port: Int) {
    target.removeLocalTunnel(localAddress, port)
    notifyServiceViewReset()
  }

  override fun removeRemoteTunnel(port: Int) {
    target.removeRemoteTunnel(port)
    notifyServiceViewReset()
  }

  /**
   * The service is looked up on each call rather than stored, so the wrapper keeps no state
   * besides target.
   */
  private fun notifyServiceViewReset() = SshUiService.getInstance().sshServiceViewResetEvent()

  override fun <C : SshChannel> openChannel(channelCreator: (SshSessionChannelFactory) -> C): C {
    return target.openChannel(channelCreator)
  }

  override fun execChannel(channelConfig: ExecChannelConfig): ExecChannel {
    return target.execChannel(channelConfig)
  }

  override fun sftpChannel(channelConfig: SftpChannelConfig): SftpChannel {
    return target.sftpChannel(channelConfig)
  }

  override fun shellChannel(channelConfig: ShellChannelConfig): ShellChannel {
    return target.shellChannel(channelConfig)
  }

  override fun getUserName(): String {
    return target.userName
  }

  override fun getHost(): String {
    return target.host
  }

  override fun getPort(): Int {
    return target.port
  }

  override fun isConnected(): Boolean {
    return target.isConnected
  }

  /**
   * Read from target on every call, so tunnel changes made through this wrapper show up here.
   */
  override fun getPortForwardingList(): List<String> {
    return target.portForwardingList
  }

  /**
   * Unlike the tunnel methods, neither disconnect nor applyPortForwardings fires the reset event
   * here.
   */
  override fun disconnect() {
    target.disconnect()
  }

  override fun applyPortForwardings() {
    target.applyPortForwardings()
  }
}
