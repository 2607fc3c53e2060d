/*
 * Bridges one local TCP socket and one SSH channel by copying bytes in both directions on two
 * daemon threads, one per direction. singleTunnelBroker gets the socket, then the channel, sets
 * the socket's buffer sizes from the channel's packet sizes, and passes both to runTunnelCopiers.
 * Each copier puts one result into a shared two-slot queue; a clean end or a lost connection is
 * reported as the shared success marker. The first real error stops the wait and every copier is
 * interrupted. The channel and socket are then closed, with close errors only logged, and the
 * broker joins the threads last.
 */
package com.intellij.ssh.impl.sshj.tunnels

import com.intellij.openapi.application.ApplicationManager
import com.intellij.ssh.SshTunnelListener
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.ssh.impl.sshj.channels.EofSendingOutputStream
import com.intellij.ssh.impl.sshj.escapeLikeStrace
import com.intellij.util.ExceptionUtil
import org.jetbrains.annotations.VisibleForTesting
import net.schmizz.sshj.connection.ConnectionException
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.transport.Transport
import net.schmizz.sshj.transport.TransportException
import java.io.Closeable
import java.io.FilterInputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.ArrayBlockingQueue

/**
 * Set on both copier threads, so an exception that escapes the copy is logged at info for
 * connection loss and at error otherwise.
 */
val threadSocketExceptionHandler: Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
  logCopierError(t, e)
}

/**
 * Sentinel queued instead of an exception when a copier ends normally; it is compared by identity
 * (`!==`), so its message never reaches a log.
 */
private val successMarker = IOException("<success singleton>")

/**
 * With this read timeout a blocked read returns 0 about every 20 seconds, which lets the copy loop
 * check the interrupt flag again.
 */
private const val SO_TIMEOUT_MILLIS: Int = 20000

internal fun singleTunnelBroker(brokerName: String, sshjTransport: Transport, socketSupplier: () -> Socket, channelSupplier: () -> Channel,
                                soTimeout: Int = SO_TIMEOUT_MILLIS) {
  // Filled by runTunnelCopiers; it stays empty if either supplier fails, so the final join loop
  // then does nothing.
  val threads = mutableListOf<Thread>()

  try {
    try {
      socketSupplier()
    }
    catch (e: SocketException) {
      SSHJ_LOG.warn("Error in `${Thread.currentThread().name}`", e)
      // A SocketException from the socket supplier is logged and the broker ends without asking
      // for a channel; other exceptions propagate.
      null
    }?.useAndLogCloseErrors { socket ->
      socket.soTimeout = soTimeout

      try {
        channelSupplier()
      }
      catch (e: IOException) {
        // Listeners hear of every channel failure, tagged with the socket's local port, before the
        // code decides whether to rethrow.
        ApplicationManager.getApplication().messageBus.syncPublisher(SshTunnelListener.TOPIC).onError(socket.localPort, e)

        // On connection loss the channel is null and nothing runs; either way the socket is still
        // closed by useAndLogCloseErrors.
        if (!e.causedByConnectionLoss) {
          throw e
        }
        else {
          SSHJ_LOG.info("Error in `${Thread.currentThread().name}`: ${e.javaClass.name}: ${e.message}")
          null
        }
      }?.useAndLogCloseErrors { channel ->
        socket.sendBufferSize = channel.localMaxPacketSize
        socket.receiveBufferSize = channel.remoteMaxPacketSize
        runTunnelCopiers(threads, socket, channel, sshjTransport, brokerName)
      }
    }
  }
  finally {
    // socket and channel - possible exceptions here are processed by `useAndLogCloseErrors`
    for (thread in threads) {
      // The threads were already interrupted and the channel and socket closed, so each copier
      // either leaves its loop or fails in its pending read.
      thread.join()
    }
    SSHJ_LOG.debug("Finished ${Thread.currentThread().name}")
  }
}

private fun runTunnelCopiers(threads: MutableList<Thread>, socket: Socket, channel: Channel, sshjTransport: Transport, brokerName: String) {
  try {
    // Capacity 2 holds one result per copier, so neither add can overflow.
    val errors = ArrayBlockingQueue<Pair<Thread, IOException>>(2)

    Thread({
             copyLocalToRemote(socket, sshjTransport, channel, errors)
           }, "$brokerName: local to remote copier").apply {
      isDaemon = true
      uncaughtExceptionHandler = threadSocketExceptionHandler
      threads.add(this)
    }
    Thread({ copyRemoteToLocal(channel, socket, errors) }, "$brokerName: remote to local copier").apply {
      isDaemon = true
      uncaughtExceptionHandler = threadSocketExceptionHandler
      threads.add(this)
    }

    for (thread in threads) {
      thread.start()
    }

    // Wait for both copiers; stop on the first error
    repeat(2) {
      // `take` blocks until some copier finishes; two success markers in a row let the loop end
      // normally.
      val (thread, e) = errors.take()
      if (e !== successMarker) {
        SSHJ_LOG.error("Error from ${thread.name}", e)
        // The other copier may still be running; the finally below interrupts it.
        return
      }
    }
  }
  catch (ignore: InterruptedException) {
    // `take` clears the interrupt status when it throws InterruptedException, so the flag is unset
    // here.
    assert(!Thread.currentThread().isInterrupted)
  }
  finally {
    for (thread in threads) {
      // Interrupt the thread so that it can die. Might not be necessary if it already went down because of exception.
      thread.interrupt()
    }
  }
}

// Closes the resource after the handler, logging close errors instead of throwing them.
private inline fun <T : Closeable> T.useAndLogCloseErrors(handler: (T) -> Unit) {
  try {
    // Exceptions from the handler still propagate; only failures of `close` are caught, so they
    // never hide the handler's exception.
    handler(this)
  }
  finally {
    try {
      close()
    }
    catch (e: Throwable) {
      if (e is IOException && e.causedByConnectionLoss) {
        SSHJ_LOG.info("Error from ${Thread.currentThread().name} while was closing $this", e)
      }
      else {
        SSHJ_LOG.error("Error from ${Thread.currentThread().name}", e)
      }
    }
  }
}

private fun copyStream(input: InputStream, output: OutputStream): IOException {
  try {
    input.use { inp ->
      output.use { out ->
        val bs = ByteArray(8192)
        // `read` returns -1 at end of stream, which ends the loop; a timeout gives 0, so nothing
        // is written and the loop reads again.
        var j: Int = readWithTimeout(inp, bs)
        while (j >= 0) {
          if (Thread.currentThread().isInterrupted) {
            // break loop as interrupted
            return@use
          }

          if (SSHJ_LOG.isTraceEnabled) {
            SSHJ_LOG.trace("Copier: $input -> $output: `${bs.escapeLikeStrace(length = j)}`")
          }

          out.write(bs, 0, j)
          // Flushes only once no more input is already waiting, so a burst of reads goes out in
          // one flush.
          if (inp.available() == 0) {
            out.flush()
          }

          j = readWithTimeout(inp, bs)
        }
      }
    }
    return successMarker
  }
  catch (e: IOException) {
    if (e.causedByConnectionLoss) {
      // connection loss is not treated as an error
      SSHJ_LOG.info("Error from ${Thread.currentThread().name}: ${e.javaClass.name}: ${e.message}")
      // Treating connection loss as success keeps runTunnelCopiers waiting for the other direction
      // instead of logging an error.
      return successMarker
    }
    else {
      return e
    }
  }
  catch (t: Throwable) {
    // Non-I/O throwables are wrapped so that the broker counts them as errors.
    return IOException(t)
  }
  finally {
    SSHJ_LOG.debug("Finished ${Thread.currentThread().name}")
  }
}

@get:VisibleForTesting
internal val IOException.causedByConnectionLoss: Boolean
  get() {
    // True when a SocketException appears in the cause chain or when this is itself a
    // ConnectionException.
    if (ExceptionUtil.causedBy(this, SocketException::class.java) || this is ConnectionException) {
      return true
    }
    else {
      // Checks for exact message texts, so any other wording falls through to false.
      if (ExceptionUtil.findCause(this, TransportException::class.java)?.message == "Broken transport; encountered EOF" ||
          ExceptionUtil.findCause(this, TransportException::class.java)?.message == "Stream Closed" ||
          this.message == "Stream closed.") {
        return true
      }
      return false
    }
  }

private fun readWithTimeout(input: InputStream, buffer: ByteArray): Int {
  return try {
    input.read(buffer)
  }
  catch (e: SocketTimeoutException) {
    return 0
  }
}

private fun logCopierError(thread: Thread, e: Throwable) {
  if (e is IOException && e.causedByConnectionLoss) {
    SSHJ_LOG.info("Error from `${thread.name}``: ${e.javaClass.name}: ${e.message}")
  }
  else {
    SSHJ_LOG.error("Error from `${thread.name}`", e)
  }
}

private fun copyLocalToRemote(socket: Socket, transport: Transport, channel: Channel, queue: ArrayBlockingQueue<Pair<Thread, IOException>>) {
  val shutdowningSocketInputStream = ShutdowningSocketInputStream(socket)
  val channelOutput = channel.outputStream

  val eofSendingOutputStream = EofSendingOutputStream(transport, channel, channelOutput)
  // When the copy finishes, closing the wrapped socket input shuts down only the socket's reading
  // half.
  queue.add(Thread.currentThread() to copyStream(shutdowningSocketInputStream, eofSendingOutputStream))
}

private fun copyRemoteToLocal(channel: Channel, socket: Socket, queue: ArrayBlockingQueue<Pair<Thread, IOException>>) {
  val channelInput = channel.inputStream
  val shutdowningSocketOutputStream = ShutdowningSocketOutputStream(socket)

  queue.add(Thread.currentThread() to copyStream(channelInput!!, shutdowningSocketOutputStream))
}

/**
 * The socket's input; closing it shuts down only the reading half, so the other direction goes on.
 */
internal class ShutdowningSocketInputStream(private val socket: Socket) : FilterInputStream(socket.getInputStream()) {
  override fun close() {
    // The guard is needed because `shutdownInput` throws on a closed socket or a half that is
    // already shut down.
    if (!socket.isClosed && !socket.isInputShutdown) socket.shutdownInput()
  }
}

/**
 * The socket's output; closing it shuts down only the writing half, which the peer reads as the end of the stream.
 */
internal class ShutdowningSocketOutputStream(private val socket: Socket) : FilterOutputStream(socket.getOutputStream()) {
  /**
   * FilterOutputStream's default array write goes one byte at a time; this override passes the
   * whole range to the socket stream.
   */
  override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

  override fun close() {
    if (!socket.isClosed && !socket.isOutputShutdown) {
      // Flushing first sends any buffered bytes before the peer sees end of stream.
      flush()
      socket.shutdownOutput()
    }
  }
}
