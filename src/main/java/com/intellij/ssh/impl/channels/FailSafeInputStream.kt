/*
 * Wraps an input stream so read, available and close each run through the shared StreamGuard,
 * which rethrows a remembered retryable error or rejects a disposed file object before touching
 * the real stream.
 */
package com.intellij.ssh.impl.channels

import java.io.IOException
import java.io.InputStream

internal class FailSafeInputStream(private val guard: StreamGuard, private val realInputStream: InputStream) : InputStream() {

  override fun read(): Int {
    return guard.call(::readOne)
  }

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    return guard.call { readBytes(b, off, len) }
  }

  override fun available(): Int {
    return guard.call(::availableBytes)
  }

  override fun close() {
    return guard.call(::closeStream)
  }

  /**
   * Mark, reset and markSupported bypass the guard and go straight to the wrapped stream, even
   * after an error.
   */
  override fun mark(readlimit: Int) {
    realInputStream.mark(readlimit)
  }

  @Throws(IOException::class)
  override fun reset() {
    realInputStream.reset()
  }

  override fun markSupported(): Boolean {
    return realInputStream.markSupported()
  }

  private fun readOne(): Int {
    return realInputStream.read()
  }

  private fun readBytes(b: ByteArray, off: Int, len: Int): Int {
    return realInputStream.read(b, off, len)
  }

  private fun availableBytes(): Int {
    return realInputStream.available()
  }

  private fun closeStream() {
    realInputStream.close()
  }

}
