package com.intellij.ssh.config

import java.nio.file.Path

/**
 * One way to authenticate; [AuthMethods] holds them in the order they are tried.
 */
sealed class AuthMethod {
  /**
   * The private key files, tried in order, and whether the keys of the running ssh-agent are tried first.
   */
  data class PublicKey(val privateKeys: List<Path> = emptyList(), val agent: Agent = Agent.YES) : AuthMethod() {
    /**
     * For Java callers with an array; it is copied into a list.
     */
    constructor(privateKeys: Array<Path>, agent: Agent) : this(privateKeys.toList(), agent)

    /**
     * YES is the default, so the agent is used unless turned off.
     */
    enum class Agent { NO, YES }
  }

  object Password : AuthMethod() {
    /**
     * Without this, an object that is not a data object would print as its class name with a hash.
     */
    override fun toString(): String = "Password"
  }

  object KeyboardInteractive : AuthMethod() {
    override fun toString(): String = "KeyboardInteractive"
  }

  object GssApi : AuthMethod() {
    override fun toString(): String = "GssApi"
  }

  /**
   * a + b gives an AuthMethods that tries a, then b.
   */
  operator fun plus(other: AuthMethod): AuthMethods = toAuthMethods() + other

  fun toAuthMethods(): AuthMethods = AuthMethods.create(this)
}
