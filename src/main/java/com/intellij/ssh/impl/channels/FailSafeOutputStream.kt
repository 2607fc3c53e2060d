/*
 * Wraps an output stream so every write, flush and close runs inside the StreamGuard tied to the
 * file object that opened it; once that guard remembers a retryable error, each later call
 * rethrows it without touching the real stream.
 */
package com.intellij.ssh.impl.channels

import java.io.OutputStream

internal class FailSafeOutputStream(private val guard: StreamGuard, private val realOutputStream: OutputStream) : OutputStream() {

  override fun write(b: Int) {
    guard.call { writeByte(b) }
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    guard.call { writeBytes(b, off, len) }
  }

  override fun flush() {
    guard.call(::flushStream)
  }

  override fun close() {
    guard.call(::closeStream)
  }

  private fun writeByte(b: Int) {
    realOutputStream.write(b)
  }

  private fun writeBytes(b: ByteArray, off: Int, len: Int) {
    realOutputStream.write(b, off, len)
  }

  private fun flushStream() {
    realOutputStream.flush()
  }

  private fun closeStream() {
    realOutputStream.close()
  }
}
