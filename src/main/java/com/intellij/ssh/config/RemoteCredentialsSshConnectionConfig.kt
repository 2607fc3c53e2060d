/*
 * Builds a new SSH connection config by laying a RemoteCredentials' user, port, auth type, proxy,
 * host key and keep-alive settings over a source SshConnectionConfig. Each setting is worked out
 * on its own and falls back to the source value when the credentials or their optional patch give
 * nothing. The results go into a single copy of the source, and the per-field differences are
 * logged at debug level.
 */
package com.intellij.ssh.config

import com.intellij.credentialStore.Credentials
import com.intellij.openapi.diagnostic.logger
import com.intellij.remote.AuthType
import com.intellij.remote.RemoteCredentials
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData.ProxyAuthType
import com.intellij.ssh.OpenSshLikeHostKeyVerifier
import com.intellij.ssh.PromiscuousSshHostKeyVerifier
import com.intellij.ssh.config.AuthMethod.PublicKey.Agent
import java.nio.file.Path
import java.nio.file.Paths

private val LOG = logger<SshConnectionConfig>()

fun RemoteCredentials.changeSshConnectionConfig(
  source: SshConnectionConfig
): SshConnectionConfig {
  // A null or empty user name keeps the source user, while the port is always taken from the
  // credentials.
  val newUser = userName.takeUnless(String::isNullOrEmpty) ?: source.user
  val newPort = port
  // Auth data of type NO_AUTHORIZATION counts as absent, so the proxy gets null credentials.
  val proxyAuthData = connectionConfigPatch?.proxyParams?.authData?.takeIf { it.authType != ProxyAuthType.NO_AUTHORIZATION }
  // A missing patch or proxy params, or NO_PROXY, gives null here and so keeps the source proxy
  // config; NO_PROXY does not clear an existing proxy.
  val newProxyConfig = proxyAuthData
                         ?.let { Credentials(it.username, it.password) }
                         .let { credentials ->
                           connectionConfigPatch?.proxyParams?.let { p ->
                             when (p.proxyType) {
                               ProxyParams.Type.HTTP -> SshProxyConfig.HTTP(p.proxyHost, p.proxyPort, credentials)
                               ProxyParams.Type.SOCKS -> SshProxyConfig.SOCKS(p.proxyHost, p.proxyPort, credentials)
                               ProxyParams.Type.IDE_WIDE_PROXY -> SshIdeGlobalProxyGetter.getInstance().getIdeWideProxy(host, port)
                               ProxyParams.Type.NO_PROXY -> null
                             }
                           }
                         } ?: source.proxyConfig
  // Methods from the auth type come first and the source's methods are appended after them;
  // PASSWORD lists password, then keyboard-interactive, then public key with no key files and no
  // agent.
  val privatesAuthMethods = when (authType) {
    AuthType.OPEN_SSH -> AuthMethods.empty
    AuthType.PASSWORD -> AuthMethod.Password.plus(AuthMethod.KeyboardInteractive).plus(AuthMethod.PublicKey(emptyArray<Path>(), Agent.NO))
    // KEY_PAIR requires a non-null key file path, and an empty path gives a public-key method with
    // no files.
    AuthType.KEY_PAIR -> AuthMethod.PublicKey(listOfNotNull(privateKeyFile!!.takeIf(String::isNotEmpty)?.let { Paths.get(it) }), Agent.NO).toAuthMethods()
  }.plus(source.authMethods)

  // Skipping verification overrides any patch. A patch builds a verifier whose fields take the
  // patch value, then the source verifier's value if it is OpenSSH-like, then a default. Without a
  // patch, the source verifier is kept.
  val hostKeyVerifier = when {
    isSkippingHostKeyVerification -> PromiscuousSshHostKeyVerifier
    else -> connectionConfigPatch?.hostKeyVerifier?.let { hostKeyVerifierPatch ->
      val currentHostKeyVerifier = source.hostKeyVerifier as? OpenSshLikeHostKeyVerifier
      OpenSshLikeHostKeyVerifier(
        /*knownHostsFiles =*/currentHostKeyVerifier?.knownHostsFiles
                             ?: getDefaultKnownHostsFiles().map { it.toFile() },
        /*strictHostKeyChecking =*/hostKeyVerifierPatch.strictHostKeyChecking
                                   ?: currentHostKeyVerifier?.strictHostKeyChecking
                                   ?: StrictHostKeyChecking.ASK,
        /*hashKnownHosts =*/hostKeyVerifierPatch.hashKnownHosts
                            ?: currentHostKeyVerifier?.hashKnownHosts
                            ?: false,
        /*allowDialogs =*/currentHostKeyVerifier?.allowDialogs ?: true
      )
    }
  } ?: source.hostKeyVerifier

  // A patched interval of 30 gives ServerAlive(30, 3), with the fixed second argument 3.
  val serverAlive = connectionConfigPatch?.serverAliveInterval?.let { ServerAlive(it, 3) } ?: source.serverAlive

  return source
    .copy(
      authMethods = privatesAuthMethods,
      hostKeyVerifier = hostKeyVerifier,
      port = newPort,
      proxyConfig = newProxyConfig,
      serverAlive = serverAlive,
      user = newUser
    ).also { target ->
      val diff = sshConnectionConfigDiff(source, target).joinToString("\n") { (name, oldValue, newValue) ->
        val indent = name.length + 1
        "  $name: $oldValue\n${" ".repeat(indent)}-> $newValue"
      }
      // Each entry prints the name and old value, then the new value on the next line indented by
      // name length plus one: "port" with 22 and 2222 gives "  port: 22", then five spaces and "->
      // 2222".
      if (diff.isNotEmpty()) {
        LOG.debug("Change after applying remote credentials for host $host:\n$diff")
      }
      else {
        LOG.debug("No changes after applying remote credentials for host $host.")
      }
    }
}
