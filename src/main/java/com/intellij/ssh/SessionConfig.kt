package com.intellij.ssh

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.interaction.ConstantPasswordProvider
import com.intellij.ssh.interaction.SshPasswordProvider
import com.intellij.util.EventDispatcher
import java.util.concurrent.TimeUnit

/**
 * A session to open: the connection settings and where the secrets come from. Configs with equal
 * connection settings share one pooled session.
 */
class SessionConfig @JvmOverloads constructor(
  val connectionConfig: SshConnectionConfig,
  val passwordProvider: SshPasswordProvider = ConstantPasswordProvider(),
  /** 0 waits as long as the system does. */
  val connectionTimeoutMillis: Long = 0,
  val progressIndicator: ProgressIndicator? = null,
  /** A force-disconnect fired while connecting closes the connection being made. */
  val disconnectTrigger: EventDispatcher<ForceDisconnectListener>? = null,
) {
  /**
   * Only user, host and port are printed, so the password provider never shows up where the config
   * is turned into text, such as the authentication-failure message.
   */
  override fun toString(): String = "${connectionConfig.user}@${connectionConfig.host}:${connectionConfig.port}"
}

/**
 * A remote command; a timeout above 0 ends the command once it has run that long.
 */
data class ExecChannelConfig(
  val command: String,
  val allocatePty: Boolean,
  val redirectErrorStream: Boolean,
  val timeout: Long,
  val timeUnit: TimeUnit,
)

/**
 * An SFTP session; it has no settings of its own.
 */
class SftpChannelConfig

/**
 * A login shell on a pseudo-terminal of the given type.
 */
data class ShellChannelConfig @JvmOverloads constructor(val terminalType: String = "dumb")
