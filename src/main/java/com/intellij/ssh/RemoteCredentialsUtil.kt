package com.intellij.ssh

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.project.Project
import com.intellij.remote.AuthType
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.config.SshConnectionConfigService
import com.intellij.ssh.config.changeSshConnectionConfig
import com.intellij.ssh.interaction.ConstantPasswordProvider
import com.intellij.ssh.process.addEnvCommand
import com.intellij.ssh.ui.PromptingPasswordProvider
import com.intellij.ssh.ui.UserHostPort

object RemoteCredentialsUtil {
  /**
   * The connection the credentials describe, laid over the settings for the host (read from the
   * OpenSSH config for [AuthType.OPEN_SSH]): the password, or the key file with its passphrase; what they
   * leave out (or empty) the user is asked for.
   */
  @JvmStatic
  fun connectionBuilder(credentials: RemoteCredentials, project: Project?): ConnectionBuilder {
    val source = SshConnectionConfigService.getInstance().get(credentials.host, credentials.authType == AuthType.OPEN_SSH)
    // The same password answers both the unix and the interactive prompts.
    val password = credentials.password?.ifEmpty { null }
    val config = credentials.changeSshConnectionConfig(source)
    val given = ConstantPasswordProvider(keys = { credentials.passphrase?.ifEmpty { null } }, unix = password, interactive = { password })
    return ConnectionBuilder(config, PromptingPasswordProvider(given, UserHostPort(config.user, config.host, config.port), project))
  }

  /**
   * The command line as one remote shell command: in its working folder when [changeDir], with its
   * environment, through `sudo` when [runViaSudoInfo] is given. Without a pty, sudo's prompts come
   * on the error stream, so there the command's error output joins its output.
   */
  @JvmStatic
  fun createExecBuilder(connectionBuilder: ConnectionBuilder, commandLine: GeneralCommandLine, changeDir: Boolean,
                        runViaSudoInfo: RunViaSudoInfo?, allocatePty: Boolean): ExecBuilder {
    // With DO_NOT_ESCAPE_CMD_ARGS true the arguments go as written, so shell syntax in them takes
    // effect.
    val escape = commandLine.getUserData(DO_NOT_ESCAPE_CMD_ARGS) != true
    var command = addEnvCommand(commandLine, commandLine.commandLineList.joinToString(" ") { if (escape) quote(it) else it })
    val workDirectory = commandLine.workDirectory
    if (changeDir && workDirectory != null) {
      // Joined by &&, so the command does not run if cd fails.
      command = "cd ${quote(workDirectory.path)} && $command"
    }
    if (runViaSudoInfo != null) {
      // -S reads the password from standard input, -p sets the prompt; the boundary is echoed
      // inside sh once sudo has let it run, before the command, and the script is quoted twice
      // because it nests.
      command = "sudo -S -p ${quote(runViaSudoInfo.sudoPrompt)} sh -c ${quote("echo ${quote(runViaSudoInfo.successBoundary)}; $command")}" +
                if (allocatePty) "" else " 2>&1"
    }
    return ExecBuilder(connectionBuilder.sessionConfig(), command).withAllocatePty(allocatePty)
  }

  /**
   * POSIX single quoting: it's becomes 'it'\''s', ending the quote, adding an escaped quote and
   * reopening.
   */
  private fun quote(value: String): String = "'" + value.replace("'", "'\\''") + "'"
}
