/*
 * Wraps a channel's output stream so that closing it flushes pending data, then writes an SSH EOF
 * packet for the channel once before closing the wrapped stream. When the channel is an
 * AbstractChannel, the EOF goes through its whileOpen method, which is called through reflection;
 * other channels get a plain open check. A shared monitor and the eofSent flag keep the EOF to one
 * per stream.
 */
package com.intellij.ssh.impl.sshj.channels

import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.ssh.impl.sshj.writeEofPacket
import net.schmizz.sshj.connection.ConnectionException
import net.schmizz.sshj.connection.channel.AbstractChannel
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.transport.Transport
import org.jetbrains.annotations.VisibleForTesting
import java.io.FilterOutputStream
import java.io.OutputStream
import java.lang.reflect.Method

// Sends an EOF packet to the channel when the stream is closed
@VisibleForTesting
internal class EofSendingOutputStream(
  private val sshjTransport: Transport,
  private val channel: Channel,
  stream: OutputStream
) : FilterOutputStream(stream) {
  /**
   * Serializes close calls so the eofSent check and update in sendEof never run twice at once.
   */
  private val closeMonitor = Object()
  private var eofSent = false

  private val sendEofImpl = AbstractChannel.TransportRunnable { sendEof(this) }

  /**
   * FilterOutputStream's own array write sends bytes one by one; this passes the whole range to
   * the wrapped stream in one call.
   */
  override fun write(b: ByteArray?, off: Int, len: Int) = out.write(b, off, len)

  /**
   * The flush comes before the EOF so buffered data reaches the peer first. A ConnectionException
   * ends close quietly, skipping super.close.
   */
  override fun close(): Unit = synchronized(closeMonitor) {
    try {
      super.flush()

      sendEofWhileOpen()
      super.close()
    }
    catch (e: ConnectionException) {
      return
    }
  }

  private fun sendEofWhileOpen() {
    if (channel is AbstractChannel) {
      // The method is looked up once and made accessible before this call.
      whileOpenMethod.invoke(channel, sendEofImpl)
    }
    else {
      SSHJ_LOG.warn("$channel is not an instance of ${AbstractChannel::class.java.name}. It can lead to a race condition and cause a sudden SSH disconnection in a second after this message.")
      // Between this check and the send the channel can still close, which is the race the warning
      // names.
      if (channel.isOpen) {
        sendEofImpl.run()
      }
    }
  }

  companion object {
    private fun sendEof(stream: EofSendingOutputStream) {
      if (!stream.eofSent) {
        stream.sshjTransport.writeEofPacket(stream.channel)
        stream.eofSent = true
      }
    }

    /**
     * Looked up lazily on first use and shared by every stream.
     */
    @get:VisibleForTesting
    val whileOpenMethod: Method by lazy(::lookUpWhileOpenMethod)

    private fun lookUpWhileOpenMethod(): Method {
      return AbstractChannel::class.java.getDeclaredMethod("whileOpen", AbstractChannel.TransportRunnable::class.java).apply {
        isAccessible = true
      }
    }
  }
}
