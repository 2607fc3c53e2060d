package com.intellij.ssh.config

import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking
import com.intellij.ssh.OpenSshLikeHostKeyVerifier
import com.intellij.ssh.SshHostKeyVerifier
import com.intellij.ssh.getHomeSshDirectory

/**
 * Where and how to connect: by default the local user, port 22, the default methods and the
 * user's known_hosts file, asking about unknown keys; no proxy and no keep-alive messages.
 */
data class SshConnectionConfig @JvmOverloads constructor(
  val host: String,
  val port: Int = 22,
  val user: String = System.getProperty("user.name"),
  val authMethods: AuthMethods = AuthMethods.createDefault(),
  val hostKeyVerifier: SshHostKeyVerifier = OpenSshLikeHostKeyVerifier(listOf(getHomeSshDirectory().resolve("known_hosts").toFile()),
                                                                       StrictHostKeyChecking.ASK, false),
  val proxyConfig: SshProxyConfig? = null,
  val serverAlive: ServerAlive? = null,
)
