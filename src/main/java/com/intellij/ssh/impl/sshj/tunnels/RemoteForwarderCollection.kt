/*
 * Tracks the remote port forwards bound on an SSHClient, mapping each Forward (remote host and
 * port) to the local address its connections are sent to. create binds a fixed remote port and
 * rejects duplicates. createWithRandomRemotePort binds port 0 and records the Forward that bind
 * returns. remove cancels a forward, and get renders each entry as a string. A ReentrantLock
 * guards the map, and the binds run under it, so concurrent creations are serialized.
 */
package com.intellij.ssh.impl.sshj.tunnels

import com.intellij.ssh.SshTunnelAlreadyRegisteredException
import com.intellij.ssh.SshTunnelCreationException
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.connection.channel.forwarded.RemotePortForwarder.Forward

class RemoteForwarderCollection(private val sshClient: SSHClient, private val ownerName: String) {
  private val forwardByRemoteAddress = HashMap<Forward, InetSocketAddress>()
  private val forwardLock = ReentrantLock()

  fun create(localHost: String, localPort: Int, remoteHost: String, remotePort: Int) {
    forwardLock.withLock {
      val forward = Forward(remoteHost, remotePort)
      val logName = "remote tunnel for $ownerName: $localHost:$localPort <== $remoteHost:$remotePort"

      SSHJ_LOG.debug("Creating $logName")
      // The duplicate check runs before bind, so a repeated remote address fails without
      // contacting the server.
      if (forwardByRemoteAddress.containsKey(forward)) {
        throw SshTunnelAlreadyRegisteredException("Already registered: $logName")
      }
      val localAddr = InetSocketAddress(localHost, localPort)

      try {
        sshClient.remotePortForwarder.bind(
          forward,
          ConnectListenerForRemoteTunnels(sshClient.transport, localAddr, forward)
        )
      } catch (e: IOException) {
        throw wrapCreationError(e, logName)
      }
      // Recorded only after bind succeeds, so a failed bind leaves no entry.
      forwardByRemoteAddress[forward] = localAddr
      SSHJ_LOG.debug("Created $logName")
    }
  }

  fun createWithRandomRemotePort(localHost: String, localPort: Int, remoteHost: String): Int =
    forwardLock.withLock {
      val localAddr = InetSocketAddress(localHost, localPort)

      val logName = "remote tunnel for $ownerName: $localHost:$localPort <== $remoteHost:<any free port>"
      SSHJ_LOG.debug("Creating $logName")
      // The listener is built before the port is known. Its forward is replaced below with the
      // Forward that bind returns.
      val listener = ConnectListenerForRemoteTunnels(sshClient.transport, localAddr, Forward(remoteHost, Integer.MIN_VALUE))

      val forward = try {
        // Port 0 asks the server to pick a free port. The returned Forward carries the chosen
        // port, which is the value this method returns.
        sshClient.remotePortForwarder.bind(Forward(remoteHost, 0), listener)
      } catch (e: IOException) {
        throw wrapCreationError(e, logName)
      }
      listener.forward = forward

      forwardByRemoteAddress[forward] = localAddr
      SSHJ_LOG.debug("Created $logName, chosen port is ${forward.port}")
      forward.port
    }

  private fun wrapCreationError(e: IOException, logName: String): SshTunnelCreationException {
    val message = "While creating $logName: ${e.message}"
    SSHJ_LOG.warn(message, e)
    return SshTunnelCreationException(message, e)
  }

  fun remove(remoteHost: String, remotePort: Int) {
    val key = Forward(remoteHost, remotePort)

    // Only the map removal holds the lock; cancel runs outside it. An unknown key is only logged.
    val value = forwardLock.withLock { forwardByRemoteAddress.remove(key) }
    if (value != null) {
      sshClient.remotePortForwarder.cancel(key)
      SSHJ_LOG.debug("Removed remote tunnel for $ownerName: ${value.address.hostAddress}:${value.port} <== $remoteHost:$remotePort")
    }
    else {
      SSHJ_LOG.debug("Tried to remove non-existing remote tunnel for $ownerName: <host>:<port> <== $remoteHost:$remotePort")
    }
  }

  fun get(): List<String> = forwardLock.withLock {
    val res = ArrayList<String>()
    forwardByRemoteAddress.forEach { (from, to) ->
      res.add("${when (to.hostString) {
        "localhost", "", "127.0.0.1" -> ""
        else -> "${to.hostString}:"
      }}${to.port}:${from.address}:${from.port}")
    }
    res
  }
}
