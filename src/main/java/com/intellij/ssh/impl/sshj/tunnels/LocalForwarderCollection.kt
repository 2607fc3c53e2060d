/*
 * Keeps a registry of local port forwards over one SSH client, keyed by local socket address,
 * where each entry pairs its forwarding parameters with a LocalTunnelServer that takes over a
 * bound ServerSocket. Creating a tunnel binds the socket, records the server in the map and starts
 * it, all under one lock, so two concurrent creates cannot register the same address. Removal and
 * close take servers out of the map under that lock but wait for them to finish outside it. The
 * query methods read only the stored parameters.
 */
package com.intellij.ssh.impl.sshj.tunnels

import com.google.common.net.HostAndPort
import com.intellij.ssh.SshTunnelAlreadyRegisteredException
import com.intellij.ssh.SshTunnelCreationException
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.connection.channel.direct.Parameters
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class LocalForwarderCollection(private val sshClient: SSHClient, private val ownerName: String) : Closeable {
  /**
   * The key is built from the resolved InetAddress and port, so a host given by name and by
   * numeric address can land on the same entry when they resolve alike.
   */
  private val forwardersByLocalAddress = hashMapOf<InetSocketAddress, Pair<Parameters, LocalTunnelServer>>()
  private val forwardersLock = ReentrantLock()

  fun create(localHost: String, localPort: Int, remoteHost: String, remotePort: Int) {
    return create(InetAddress.getByName(localHost), localPort, remoteHost, remotePort)
  }

  fun create(localHost: InetAddress, localPort: Int, remoteHost: String, remotePort: Int) =
    forwardersLock.withLock {
      val logLabel = "local tunnel for $ownerName: $localHost:$localPort ==> $remoteHost:$remotePort"

      SSHJ_LOG.debug("Creating $logLabel")
      val params = Parameters(localHost.hostAddress, localPort, remoteHost, remotePort)
      val localAddress = InetSocketAddress(localHost, localPort)
      // The duplicate check runs before any bind, so an address already held by this collection is
      // reported as SshTunnelAlreadyRegisteredException rather than as a bind failure.
      if (localAddress in forwardersByLocalAddress) {
        throw SshTunnelAlreadyRegisteredException("Already registered: $logLabel")
      }
      val serverSocket = ServerSocket()
      try {
        // Address reuse only has an effect when it is set before bind, which is why the socket is
        // created unbound.
        serverSocket.reuseAddress = true
        serverSocket.bind(InetSocketAddress(params.localHost, params.localPort))
        registerForwarder(params, serverSocket, localAddress)
      } catch (e: IOException) {
        // The socket stays open on success because the tunnel server owns it; close it only on failure.
        serverSocket.use {
          throw e.toCreationException(logLabel)
        }
      }
      SSHJ_LOG.debug("Created $logLabel")
    }

  fun createForFreePort(localHost: String, remoteHost: String, remotePort: Int): Int {
    return createForFreePort(InetAddress.getByName(localHost), remoteHost, remotePort)
  }

  fun createForFreePort(localHost: InetAddress, remoteHost: String, remotePort: Int): Int =
    forwardersLock.withLock {
      val logLabel = "local tunnel for $ownerName: $localHost:<any free port> ==> $remoteHost:$remotePort"
      SSHJ_LOG.debug("Creating $logLabel")
      var exception: SshTunnelCreationException? = null
      // Binding to port 0 lets the OS choose a port; if that port is already a key here, the
      // socket is closed and another of the ten attempts is made.
      for (serverSocketBindAttemptNum in 0 until 10) {
        val serverSocket = ServerSocket()
        try {
          serverSocket.reuseAddress = true
          serverSocket.bind(InetSocketAddress(localHost, 0))
          val localAddress = InetSocketAddress(localHost, serverSocket.localPort)
          if (localAddress !in forwardersByLocalAddress) {
            val params = Parameters(localAddress.hostString, localAddress.port, remoteHost, remotePort)
            registerForwarder(params, serverSocket, localAddress)
            SSHJ_LOG.debug("Created $logLabel, chosen port is ${localAddress.port}")
            return localAddress.port
          }
          serverSocket.close()
        } catch (e: IOException) {
          serverSocket.use {
            exception = e.toCreationException(logLabel)
          }
        }
      }
      // Rethrows the failure from the last attempt that raised an IOException.
      throw exception!!
    }

  /**
   * Logs the failure as a warning and wraps it, keeping the original IOException as the cause.
   */
  private fun IOException.toCreationException(logLabel: String): SshTunnelCreationException {
    val message = "Failed to create $logLabel: $message"
    SSHJ_LOG.warn(message, this)
    return SshTunnelCreationException(message, this)
  }

  private fun registerForwarder(params: Parameters, serverSocket: ServerSocket, localAddress: InetSocketAddress) {
    // The server receives the already bound socket and is recorded in the map before it is
    // started.
    val forwarderServer = LocalTunnelServer(sshClient.connection, params, serverSocket, ownerName)
    forwardersByLocalAddress[localAddress] = params to forwarderServer
    forwarderServer.start()
  }

  fun get(): MutableList<String> = forwardersLock.withLock {
      forwardersByLocalAddress.values.asSequence()
        .map(Pair<Parameters, LocalTunnelServer>::first)
        .map {
          val address = when (it.localHost) {
            "localhost",
            "",
            "127.0.0.1" -> ""
            else -> "${it.localHost}:"
          }
          "$address${it.localPort}:${it.remoteHost}:${it.remotePort}"
        }
        .toMutableList()
    }

  fun remove(localHost: String, localPort: Int) {
    remove(InetAddress.getByName(localHost), localPort)
  }

  fun remove(localHost: InetAddress, localPort: Int) {
    val localAddress = InetSocketAddress(localHost, localPort)
    // Only the map update is locked, so waiting for a server to shut down does not block other
    // callers. An unknown address only produces a log entry.
    val forwarderServer = forwardersLock.withLock {
      forwardersByLocalAddress.remove(localAddress)?.second
    }
    val logLabel = "local tunnel for $ownerName: $localHost:$localPort ==>"
    if (forwarderServer != null) {
      forwarderServer.stop()
      forwarderServer.await()
      val params = forwarderServer.params
      SSHJ_LOG.debug("Removed " + logLabel + " " + params.remoteHost + ":" + params.remotePort)
    } else {
      SSHJ_LOG.debug("Tried to remove non-existing " + logLabel + " <host>:<port>")
    }
  }

  /**
   * Ignores the remote host. If several tunnels share the remote port, the one returned depends on
   * HashMap order.
   */
  fun getLocalAddressForRemotePort(remotePort: Int): HostAndPort? = forwardersLock.withLock {
    forwardersByLocalAddress.values.asSequence()
      .map(Pair<Parameters, LocalTunnelServer>::first)
      .filter { it.remotePort == remotePort }
      .map { HostAndPort.fromParts(it.localHost, it.localPort) }
      .firstOrNull()
  }

  override fun close() {
    // Servers are stopped under the lock, but awaited outside it.
    val forwarderServers = forwardersLock.withLock {
      val servers = forwardersByLocalAddress.values.asSequence()
        .map(Pair<Parameters, LocalTunnelServer>::second)
        .toList()
      // Clearing before stopping means calls made after this block see no tunnels, even while old
      // servers are still finishing.
      forwardersByLocalAddress.clear()
      servers.forEach {
        it.stop()
      }
      servers
    }
    forwarderServers.forEach {
      it.await()
    }
  }
}
