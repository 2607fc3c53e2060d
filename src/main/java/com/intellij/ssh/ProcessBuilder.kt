/*
 * Configures and starts a remote command over SSH: whether to change directory, whether to
 * allocate a pseudo-terminal, and an optional sudo wrapper. The setters change this builder and
 * return it, so calls can be chained. start reads the current settings and gets an exec builder
 * from RemoteCredentialsUtil. When sudo is set, start also installs a factory that wraps the exec
 * channel for the sudo exchange, then runs the command.
 */
package com.intellij.ssh

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.process.SshExecProcess

class ProcessBuilder internal constructor(private val connectionBuilder: ConnectionBuilder,
                                          private val commandLine: GeneralCommandLine) {
  private data class SudoBundle(val runViaSudoInfo: RunViaSudoInfo, val passwordProvider: PasswordStringProvider)

  /**
   * Null means the command runs without sudo. Directory change and PTY allocation are on by
   * default.
   */
  private var sudoBundle: SudoBundle? = null
  private var changeDir = true
  private var allocatePty = true


  fun withChangeDir(value: Boolean): ProcessBuilder {
    this.changeDir = value
    return this
  }

  fun withSudo(passwordProvider: PasswordStringProvider?): ProcessBuilder {
    if (passwordProvider != null) {
      // Each call makes a new random RunViaSudoInfo, and passing null turns sudo off.
      sudoBundle = SudoBundle(runViaSudoInfo = RunViaSudoInfo.random(), passwordProvider = passwordProvider)
    } else {
      sudoBundle = null
    }
    return this
  }

  fun withAllocatePty(value: Boolean) : ProcessBuilder {
    this.allocatePty = value
    return this
  }

  @Throws(SshException::class)
  @JvmOverloads
  fun start(timeoutInSeconds: Int = 0): SshExecProcess {
    // Copying to a local lets the compiler narrow the type, and the lambda keeps the bundle that
    // was set when start ran.
    val sudoBundle = sudoBundle
    val builder = RemoteCredentialsUtil.createExecBuilder(connectionBuilder,
                                                          commandLine,
                                                          changeDir,
                                                          sudoBundle?.runViaSudoInfo,
                                                          allocatePty)
    if (sudoBundle != null) {
      builder.withExecChannelWrapperFactory { wrapWithSudo(sudoBundle, it) }
    }
    // The command line's setting for redirecting the error stream is passed through to execution.
    return builder.execute(timeoutInSeconds, commandLine.isRedirectErrorStream)
  }

  private fun wrapWithSudo(bundle: SudoBundle, it: ExecChannel) = interactWithSudoOverSsh(it,
                                                                                          bundle.runViaSudoInfo,
                                                                                          bundle.passwordProvider,
                                                                                          allocatePty)
}
