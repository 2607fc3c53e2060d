/*
 * Runs one remote command over an sshj session and presents it as an ExecChannel. open starts a
 * session, asks for a pseudo-terminal if configured and executes the command. When a timeout is
 * set, it also starts a daemon thread that closes the session if the command is still open at the
 * deadline. When error output is redirected, MergedInputStream joins stdout and stderr: one thread
 * per source copies chunks into a shared queue, and reads drain the queue until every source has
 * sent its empty end marker.
 */
package com.intellij.ssh.impl.sshj.channels

import com.google.common.net.HostAndPort
import com.intellij.ssh.ExecChannelConfig
import com.intellij.ssh.SshException
import com.intellij.ssh.SshSession
import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.ssh.impl.sshj.SshjSshConnection
import net.schmizz.sshj.connection.channel.direct.Session
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A remote command on an sshj session channel.
 */
internal class SshjExecChannel private constructor(private val connection: SshjSshConnection,
                                                   private val session: Session,
                                                   private val command: Session.Command,
                                                   redirectErrorStream: Boolean) : ExecChannel {
  /**
   * Built in the constructor, so the copying threads start as soon as the channel exists, and the
   * raw streams are then read only through it.
   */
  private val mergedOutput: InputStream? = if (redirectErrorStream) MergedInputStream(listOf(command.inputStream, command.errorStream)) else null

  override fun getInputStream(): InputStream = mergedOutput ?: command.inputStream

  override fun getErrorStream(): InputStream = if (mergedOutput != null) InputStream.nullInputStream() else command.errorStream

  override fun getOutputStream(): OutputStream = command.outputStream

  override fun waitFor() {
    // Waiting in one-second steps lets an interrupt be noticed within about a second.
    while (command.isOpen) {
      try {
        command.join(1, TimeUnit.SECONDS)
      }
      catch (e: IOException) {
        // the second has passed, or the connection broke and the channel is closed with it
      }
      if (Thread.interrupted()) throw InterruptedException()
    }
  }

  override fun getExitStatus(): Int {
    if (command.isOpen) throw IllegalThreadStateException("$this still runs")
    // a command ended by a signal has no exit status
    return command.exitStatus ?: -1
  }

  override fun close() {
    try {
      session.close()
    }
    catch (e: IOException) {
      SSHJ_LOG.info("Error while closing $this: $e")
    }
  }

  override fun isClosed(): Boolean = !command.isOpen

  override fun isConnected(): Boolean = command.isOpen

  override fun getSshSession(): SshSession = connection

  override fun getLocalTunnel(remotePort: Int): HostAndPort? = connection.getLocalTunnel(remotePort)

  override fun toString(): String = "Exec channel ${session.id} for $connection"

  companion object {
    @Throws(SshException::class)
    fun open(connection: SshjSshConnection, config: ExecChannelConfig): ExecChannel {
      try {
        val session = connection.sshjBackend.startSession()
        if (config.allocatePty) {
          session.allocateDefaultPTY()
        }
        val channel = SshjExecChannel(connection, session, session.exec(config.command), config.redirectErrorStream)
        if (config.timeout > 0) {
          thread(isDaemon = true, name = "Time limit of $channel") {
            try {
              // join returns early when the command ends, so this thread closes only a command
              // that outlived the timeout.
              channel.command.join(config.timeout, config.timeUnit)
            }
            catch (e: IOException) {
              // the time is up
            }
            if (channel.command.isOpen) channel.close()
          }
        }
        return channel
      }
      catch (e: IOException) {
        throw SshException(e)
      }
    }

  }
}

/**
 * The bytes of all sources in the order they come; it ends when every source has ended.
 */
private class MergedInputStream(sources: List<InputStream>) : InputStream() {
  private val chunks = LinkedBlockingQueue<ByteArray>()
  /**
   * Only the reading thread changes sourcesLeft, chunk and position; the copying threads touch
   * only the queue.
   */
  private var sourcesLeft = sources.size
  private var chunk = ByteArray(0)
  private var position = 0

  init {
    for (source in sources) {
      thread(isDaemon = true, name = "Stream merger") {
        try {
          val buffer = ByteArray(8192)
          while (true) {
            val read = source.read(buffer)
            if (read < 0) break
            // The buffer is reused, so each chunk is a copy of just the bytes read. Zero-length
            // reads are skipped because an empty chunk means the end of a source.
            if (read > 0) chunks.put(buffer.copyOf(read))
          }
        }
        catch (e: IOException) {
          SSHJ_LOG.debug("Stream merger stopped: $e")
        }
        finally {
          // an empty chunk marks the end of one source
          chunks.put(ByteArray(0))
        }
      }
    }
  }

  override fun read(): Int {
    val one = ByteArray(1)
    return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
  }

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    if (len == 0) return 0
    // Loops past end markers. With two sources, -1 comes only after two empty chunks have been
    // taken, and data queued after the first marker is still delivered.
    while (position == chunk.size) {
      if (sourcesLeft == 0) return -1
      chunk = chunks.take()
      position = 0
      if (chunk.isEmpty()) sourcesLeft--
    }
    // Each call returns at most the rest of one chunk, so a read can return fewer than len bytes
    // even when more are queued.
    val count = minOf(len, chunk.size - position)
    System.arraycopy(chunk, position, b, off, count)
    position += count
    return count
  }
}
