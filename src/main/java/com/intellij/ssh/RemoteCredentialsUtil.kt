package com.intellij.ssh

import com.intellij.openapi.project.Project
import com.intellij.remote.AuthType
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.config.AuthMethod
import com.intellij.ssh.config.AuthMethods
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.interaction.ConstantPasswordProvider
import java.nio.file.Path

object RemoteCredentialsUtil {
  /**
   * The connection the credentials describe: password (and keyboard-interactive) with the password,
   * the key file with its passphrase, or the OpenSSH defaults.
   */
  @JvmStatic
  fun connectionBuilder(credentials: RemoteCredentials, project: Project?): ConnectionBuilder {
    val authMethods = when (credentials.authType) {
      AuthType.PASSWORD -> AuthMethod.Password + AuthMethod.KeyboardInteractive
      AuthType.KEY_PAIR -> AuthMethod.PublicKey(listOfNotNull(credentials.privateKeyFile?.takeIf(String::isNotEmpty)?.let { Path.of(it) }),
                                                AuthMethod.PublicKey.Agent.NO).toAuthMethods()
      AuthType.OPEN_SSH -> AuthMethods.createDefault()
    }
    val base = SshConnectionConfig(credentials.host, credentials.port, credentials.userName, authMethods)
    val config = if (credentials.isSkippingHostKeyVerification) base.copy(hostKeyVerifier = PromiscuousSshHostKeyVerifier) else base
    val password = credentials.password
    return ConnectionBuilder(config, ConstantPasswordProvider(keys = { credentials.passphrase }, unix = password, interactive = { password }))
  }
}
