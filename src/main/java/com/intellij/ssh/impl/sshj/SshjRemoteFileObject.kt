/*
 * Exposes a remote file or directory through sshj's SFTPClient. Every SFTP call goes through call,
 * which times it with measureCall and turns SFTPException and IOException into
 * SftpChannelException. Attribute queries use a SshjLazyLstatHolder; children from list are seeded
 * with the attributes that ls returned, so exists and isDir on them need no extra round trip.
 * Writing clears the cached lstat both when the stream is opened and when it is closed.
 */
package com.intellij.ssh.impl.sshj

import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SftpChannelException
import net.schmizz.sshj.sftp.FileAttributes
import net.schmizz.sshj.sftp.FileMode
import net.schmizz.sshj.sftp.OpenMode
import net.schmizz.sshj.sftp.SFTPClient
import net.schmizz.sshj.sftp.SFTPException
import java.io.FilterInputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.EnumSet

internal val measureCallDecimalFormat = DecimalFormat("#.00")
/**
 * With debug logging off, the block runs with no timing and the name lambda is never built.
 * Otherwise it logs the elapsed time in milliseconds and whether the block threw, and rethrows
 * anything the block threw. For example, 1,234,567 ns becomes 1.23 ms, and 500,000 ns prints as
 * ".50" because the pattern's integer digit is optional.
 */
internal inline fun <T> measureCall(name: () -> String, block: () -> T): T {
    if (!SSHJ_LOG.isDebugEnabled) {
        return block()
    }
    val startTime = System.nanoTime()
    var result = "ok"
    return try {
        block()
    } catch (e: Throwable) {
        result = "exception"
        throw e
    } finally {
        val endTime = System.nanoTime()
        SSHJ_LOG.debug("Called ${name()} in ${measureCallDecimalFormat.format(((endTime - startTime) / 1e6))} ms ($result)")
    }
}

/**
 * A remote file over sshj's SFTP client; its lstat is asked once and kept until the file is written through this object.
 */
internal class SshjRemoteFileObject(
  private val sftp: SFTPClient,
  private val path: String,
  private val channelName: String,
  surelyImaginary: Boolean = false,
  attributes: FileAttributes? = null,
) : RemoteFileObject {
  private val lstat = SshjLazyLstatHolder(sftp, path, attributes, surelyImaginary)

  override fun path(): String = path

  /**
   * Trailing slashes are dropped first: "/a/b/" gives "b", and "/" gives an empty name.
   */
  override fun name(): String = path.trimEnd('/').substringAfterLast('/')

  override fun exists(): Boolean = lstat.isFileExist()

  override fun isDir(): Boolean = lstat.getOrThrow().type == FileMode.Type.DIRECTORY

  override fun list(): List<RemoteFileObject> =
    call("ls") { sftp.ls(path) }.map { SshjRemoteFileObject(sftp, "${path.trimEnd('/')}/${it.name}", channelName, attributes = it.attributes) }

  override fun inputStream(): InputStream {
    val remoteFile = call("open") { sftp.open(path, EnumSet.of(OpenMode.READ)) }
    return object : FilterInputStream(remoteFile.RemoteFileInputStream()) {
      override fun close() {
        try {
          super.close()
        }
        finally {
          // The remote handle is closed in finally, so it is released even when closing the
          // wrapping stream throws.
          remoteFile.close()
        }
      }
    }
  }

  override fun outputStream(append: Boolean): OutputStream {
    // Writing changes size and times, so the cached attributes are dropped before the file is
    // opened.
    lstat.clear()
    val remoteFile = call("open") { sftp.open(path, EnumSet.of(OpenMode.CREAT, OpenMode.WRITE, if (append) OpenMode.APPEND else OpenMode.TRUNC)) }
    // Writing starts at file offset 0 and allows up to 16 write requests awaiting confirmation.
    return object : FilterOutputStream(remoteFile.RemoteFileOutputStream(0, 16)) {
      /**
       * FilterOutputStream's default writes one byte at a time; this passes the whole block
       * straight to the remote stream.
       */
      override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

      override fun close() {
        try {
          super.close()
        }
        finally {
          remoteFile.close()
          // Cleared again after the handle is closed, so the next query sees the attributes of the
          // finished file.
          lstat.clear()
        }
      }
    }
  }

  private inline fun <T> call(name: String, block: () -> T): T =
    try {
      measureCall({ "sftp.$name($path)" }, block)
    }
    catch (e: SFTPException) {
      // SFTP status errors are rethrown without logging and keep their status code; plain I/O
      // errors below are logged and given code -1.
      throw SftpChannelException.create(e.statusCode.code, "File $path: ${e.message}", e)
    }
    catch (e: IOException) {
      SSHJ_LOG.warn("File $path: ${e.message}", e)
      throw SftpChannelException.create(-1, "File $path: ${e.message}", e)
    }

  override fun toString(): String = "$path on $channelName"
}
