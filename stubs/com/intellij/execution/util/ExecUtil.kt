// Stand-in for the IDE platform's process helpers: runs a command line with the JDK and collects its output.
package com.intellij.execution.util

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.ProcessIOExecutorService
import java.io.InputStream
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object ExecUtil {
  class ProcessOutput(val stdout: String, val stderr: String, val exitCode: Int)

  /** The exit code is -1 when the command outlives the time-out; it is then killed. */
  @JvmStatic
  fun execAndGetOutput(commandLine: GeneralCommandLine, timeoutInMilliseconds: Int): ProcessOutput {
    val process = commandLine.createProcess()
    val stdout = readAll(process.inputStream)
    val stderr = readAll(process.errorStream)
    val finished = process.waitFor(timeoutInMilliseconds.toLong(), TimeUnit.MILLISECONDS)
    if (!finished) process.destroyForcibly()
    return ProcessOutput(stdout.get(), stderr.get(), if (finished) process.exitValue() else -1)
  }

  private fun readAll(stream: InputStream): Future<String> =
    ProcessIOExecutorService.INSTANCE.submit<String> { stream.readAllBytes().toString(Charsets.UTF_8) }
}
