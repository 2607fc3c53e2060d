/*
 * Base channel over an sshj Channel: exposes its input stream, an EOF-sending wrapper of its
 * output stream, the owning connection and tunnel lookups. Closing runs once, on the application
 * executor, and a three-step state tells callers whether the channel is still being closed.
 */
package com.intellij.ssh.impl.sshj.channels

import com.google.common.net.HostAndPort
import com.intellij.ssh.SshSession
import com.intellij.ssh.channels.SshChannel
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.ssh.impl.sshj.SshjSshConnection
import com.intellij.ssh.impl.sshj.hexId
import com.intellij.ssh.impl.sshj.tunnels.causedByConnectionLoss
import com.intellij.util.ExceptionUtil
import com.intellij.util.concurrency.AppExecutorUtil
import net.schmizz.sshj.connection.channel.Channel
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

abstract class SshjSshChannel(
  protected val sshConnection: SshjSshConnection,
  private val channel: Channel
) : SshChannel {
  /**
   * 0 means open, 1 means close is running in the background, 2 means close has finished.
   */
  private val disconnectionState: AtomicInteger = AtomicInteger(0)
  private val outputStream: OutputStream = EofSendingOutputStream(sshConnection.sshjBackend.transport, channel, channel.outputStream)

  override fun getInputStream(): InputStream = channel.inputStream

  override fun getOutputStream(): OutputStream = outputStream

  override fun getSshSession(): SshSession = sshConnection

  override fun close() {
    // Only the first call moves the state from 0 to 1; later calls return at once.
    if (!disconnectionState.compareAndSet(0, 1)) return
    AppExecutorUtil.getAppExecutorService().execute {
      closeChannel(this)
    }
  }

  override fun isClosed(): Boolean = !channel.isOpen

  /**
   * A channel being closed still counts as connected until the background close ends.
   */
  override fun isConnected(): Boolean = channel.isOpen || disconnectionState.get() == 1

  override fun getLocalTunnel(remotePort: Int): HostAndPort? {
    return sshConnection.getLocalTunnel(remotePort)
  }

  /**
   * Always throws here.
   */
  override fun getExitStatus(): Int = error("Called exitStatus() of non-exec channel")

  override fun toString(): String {
    return "Channel@${hexId()} id ${channel.id}, remote id ${channel.recipient} for $sshConnection"
  }

  companion object {
    private fun closeChannel(channel: SshjSshChannel) {
      try {
        channel.channel.close()
      }
      catch (e: IOException) {
        // Failures from a lost connection or a timeout are logged at info level; any other failure
        // is logged as an error.
        val isError = !e.causedByConnectionLoss && !ExceptionUtil.causedBy(e, TimeoutException::class.java)
        if (isError) {
          SSHJ_LOG.error("Error while closing " + channel.channel, e)
        }
        else {
          SSHJ_LOG.info("Error while closing " + channel.channel, e)
        }
      }
      finally {
        // Mark the channel as closed even if close() has thrown.
        channel.disconnectionState.set(2)
      }
    }
  }
}
