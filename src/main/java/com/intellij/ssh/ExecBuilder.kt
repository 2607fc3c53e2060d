/*
 * Starts a remote command over an SSH session. Builder options are set first, including an
 * optional channel wrapper. execute then asks SshConnectionService for an exec channel, wraps it
 * and returns it as an SshExecProcess.
 */
package com.intellij.ssh

import com.intellij.openapi.components.service
import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.process.SshExecProcess
import java.util.concurrent.TimeUnit

class ExecBuilder(sessionConfig: SessionConfig, val command: String): AbstractProcessBuilder<ExecBuilder>(sessionConfig) {

  /**
   * By default the channel passes through unchanged. The wrapper is applied once per execute,
   * after the channel is opened.
   */
  private var execChannelWrapperFactory: (ExecChannel) -> ExecChannel = { it -> identityChannel(it) }

  override fun getThis(): ExecBuilder = this

  fun withExecChannelWrapperFactory(factory: (ExecChannel) -> ExecChannel): ExecBuilder {
    this.execChannelWrapperFactory = factory;
    return this
  }

  @JvmOverloads
  @Throws(SshException::class)
  fun execute(timeoutInSeconds: Int = 0, redirectErrorStream: Boolean = false): SshExecProcess {
    val config = ExecChannelConfig(command,
                                   allocatePty,
                                   redirectErrorStream,
                                   timeoutInSeconds.toLong(),
                                   TimeUnit.SECONDS)
    val channel = service<SshConnectionService>().exec(sessionConfig, config)
    return SshExecProcess(execChannelWrapperFactory(channel), allocatePty)
  }

  private fun identityChannel(it: ExecChannel): ExecChannel = it
}
