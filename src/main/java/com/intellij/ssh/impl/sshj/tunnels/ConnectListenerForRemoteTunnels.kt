/*
 * Handles each incoming connection on a remote port forward by naming the current thread after the
 * local and remote endpoints, then handing a local socket factory and the confirmed channel to
 * singleTunnelBroker.
 */
package com.intellij.ssh.impl.sshj.tunnels

import com.intellij.ssh.impl.sshj.SSHJ_LOG
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.connection.channel.forwarded.ConnectListener
import net.schmizz.sshj.connection.channel.forwarded.RemotePortForwarder
import net.schmizz.sshj.transport.Transport
import java.net.InetSocketAddress
import java.net.Socket

// The forward is kept in a volatile field that can be replaced from outside.
internal class ConnectListenerForRemoteTunnels(
  private val sshjTransport: Transport,
  private val addr: InetSocketAddress,
  forward: RemotePortForwarder.Forward
) : ConnectListener {

  @Volatile
  var forward: RemotePortForwarder.Forward = forward

  override fun gotConnect(channel: Channel.Forwarded) {
    val s = "SSHJ remote tunnel: Local server ${addr.address}:${addr.port} <== Remote server: ${forward.address}:${forward.port} <== Remote client: ${channel.originatorIP}:${channel.originatorPort}"
    SSHJ_LOG.debug("Got connection: $s")
    Thread.currentThread().name = s
    singleTunnelBroker(s, sshjTransport, { connectSocket() }, channelSupplier = { confirmChannel(channel) })
  }

  private fun connectSocket(): Socket {
    return Socket().apply {
      // Reads on the socket time out after 20 seconds; the connect call itself uses no timeout
      // here.
      soTimeout = 20000
      connect(addr)
    }
  }
}

/**
 * Accepts the forwarded channel on the server side and returns it for use.
 */
private fun confirmChannel(forwarded: Channel.Forwarded): Channel {
  forwarded.confirm()
  return forwarded
}
