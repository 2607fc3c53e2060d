/*
 * Listens on a local server socket and, for each accepted client, builds an SSH "direct-tcpip"
 * channel and hands the socket and channel to their own daemon thread, which runs
 * singleTunnelBroker. start launches a daemon server thread that runs the accept loop. stop
 * interrupts that thread and closes the socket, which makes a blocked accept throw and ends the
 * loop. On every exit the loop closes the socket, then interrupts and joins each recorded tunnel
 * thread; await joins the server thread. The tunnel-thread list is read and written only from the
 * server thread.
 */
package com.intellij.ssh.impl.sshj.tunnels

import com.intellij.openapi.application.ApplicationManager
import com.intellij.ssh.SshTunnelListener
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import net.schmizz.sshj.common.SSHPacket
import net.schmizz.sshj.connection.Connection
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.connection.channel.direct.AbstractDirectChannel
import net.schmizz.sshj.connection.channel.direct.Parameters

internal class LocalTunnelServer(
  private val conn: Connection,
  val params: Parameters,
  private val serverSocket: ServerSocket,
  private val ownerName: String
) {
  /**
   * Tunnel threads started by the accept loop; closeAndJoinTunnels interrupts and joins them on
   * shutdown.
   */
  private val activeLocalTunnels: MutableList<Thread> = ArrayList()
  private val serverSocketLogName: String = "for $ownerName: Local ${params.localHost}:${params.localPort} ==> Remote ${params.remoteHost}:${params.remotePort}"

  private val thread = Thread { runServer(this) }.apply {
    isDaemon = true
    name = "SSHJ local tunnel server $serverSocketLogName"
    uncaughtExceptionHandler = threadSocketExceptionHandler
  }

  private fun acceptConnections() {
    try {
      while (true) {
        // Checked before each accept, so a stop that lands between connections ends the loop
        // without blocking again.
        if (thread.isInterrupted || serverSocket.isClosed) break

        val sock = try {
          serverSocket.accept()
        }
        catch (if_you_were_interrupted_while_accepting_socket_on_server_or_client: SocketException) {
          // stop interrupts before it closes, so both flags hold on a normal shutdown and nothing
          // is logged. Any other socket failure is logged, and the loop ends either way.
          if (thread.isInterrupted && serverSocket.isClosed) break
          SSHJ_LOG.warn("Error from ${thread.name} while accepting new local tunnel connection", if_you_were_interrupted_while_accepting_socket_on_server_or_client)
          break
        }

        try {
          val logName = "for $ownerName: Local client ${sock.remoteSocketAddress} ==> Local server ${params.localHost}:${params.localPort} ==> Remote server ${params.remoteHost}:${params.remotePort}"
          SSHJ_LOG.debug("Got connection in $logName")

          // Drops finished threads so the list does not grow with every connection served.
          activeLocalTunnels.removeIf { x -> !x.isAlive }
          // The channel is opened later, on the tunnel thread.
          val chan = object : AbstractDirectChannel(conn, "direct-tcpip") {
            // The request carries the host and port to connect to, then the originator host and
            // port. Here the originator is the local listening address, not the client's address.
            override fun buildOpenReq(): SSHPacket =
              super.buildOpenReq()
                .putString(params.remoteHost)
                .putUInt32(params.remotePort.toLong())
                .putString(params.localHost)
                .putUInt32(params.localPort.toLong())
          }

          val name = "SSHJ local tunnel $logName"
          val tunnelThread = Thread { runTunnel(name, this, sock, chan) }
          // Recorded before start, so a shutdown that follows will interrupt and join this thread
          // too.
          activeLocalTunnels.add(tunnelThread)
          tunnelThread.apply {
            isDaemon = true
            this.name = name
            uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
              reportTunnelError(this@LocalTunnelServer, e, t)
            }
            start()
          }
        }
        catch (e: Exception) {
          // Closes the accepted socket, then rethrows. A failure while setting up the tunnel does
          // not leave the client connection open, and the exception ends the loop through the
          // finally block.
          sock.use { throw e }
        }
      }
    }
    catch (e: InterruptedException) {
      assert(!thread.isInterrupted)
    }
    finally {
      closeAndJoinTunnels()
    }
  }

  private fun closeAndJoinTunnels() {
    try {
      serverSocket.close()
    }
    catch (if_we_are_interrupted_during_socket_close: SocketException) {
      SSHJ_LOG.warn("Error from ${thread.name} while was closing $serverSocket", if_we_are_interrupted_during_socket_close)
    }
    // All threads are interrupted first and then joined, so they wind down together rather than
    // one at a time. If the join is interrupted, the remaining threads are not awaited.
    activeLocalTunnels.forEach { x -> x.interrupt() }
    try {
      activeLocalTunnels.forEach { x -> x.join() }
    }
    catch (ignored: InterruptedException) {
    }
    SSHJ_LOG.debug("Finished ${thread.name}")
  }

  fun start() {
    thread.start()
  }

  fun stop() {
    // use closes the socket after the interrupt, which unblocks a pending accept.
    serverSocket.use { thread.interrupt() }
  }

  fun await() {
    thread.join()
  }

  companion object {
    private fun runTunnel(name: String, server: LocalTunnelServer, socket: Socket, chan: AbstractDirectChannel) {
      singleTunnelBroker(name,
                         server.conn.transport,
                         { passSocket(socket) },
                         { openChannel(chan) })
    }

    private fun openChannel(chan: AbstractDirectChannel): Channel = chan.apply { open() }
    private fun passSocket(sock: Socket): Socket = sock

    private fun reportTunnelError(server: LocalTunnelServer, e: Throwable, t: Thread) {
      // Publishes the error on SshTunnelListener.TOPIC, keyed by this server's local port, before
      // the shared thread handler runs.
      ApplicationManager.getApplication().messageBus.syncPublisher(SshTunnelListener.TOPIC).onError(server.params.localPort, e)
      threadSocketExceptionHandler.uncaughtException(t, e)
    }

    private fun runServer(server: LocalTunnelServer): Unit = server.acceptConnections()
  }
}
