package com.intellij.ssh.process

import com.intellij.ssh.channels.ExecChannel
import java.io.InputStream
import java.io.OutputStream

/**
 * A remote command seen as a local [Process]; with a pty the server sends errors on the output.
 */
class SshExecProcess(val channel: ExecChannel, private val hasPty: Boolean) : Process() {
  override fun getOutputStream(): OutputStream = channel.outputStream

  override fun getInputStream(): InputStream = channel.inputStream

  override fun getErrorStream(): InputStream = if (hasPty) InputStream.nullInputStream() else channel.errorStream

  @Throws(InterruptedException::class)
  override fun waitFor(): Int {
    channel.waitFor()
    // Read only after waitFor returns. Asked earlier, exitValue may throw, as Process's does.
    return exitValue()
  }

  override fun exitValue(): Int = channel.exitStatus

  override fun destroy() {
    channel.close()
  }
}
