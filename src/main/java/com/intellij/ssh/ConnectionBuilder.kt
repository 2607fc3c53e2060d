/*
 * Gathers what an SSH connection needs and packs it into a SessionConfig, which
 * checkCanAuthenticate hands to canAuthenticate. The config and password provider come through the
 * constructor. The disconnect trigger, progress indicator and timeout come through chaining
 * with-methods, each overwriting any earlier value.
 */
package com.intellij.ssh

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.interaction.SshPasswordProvider
import com.intellij.util.EventDispatcher
import java.util.EventListener
import java.util.concurrent.TimeUnit

/**
 * A fun interface, so a lambda can serve as the single forceDisconnect callback that an
 * EventDispatcher holds.
 */
fun interface ForceDisconnectListener : EventListener {
  fun forceDisconnect()
}

/**
 * Collects what a connection needs before it is made.
 */
class ConnectionBuilder(private val connectionConfig: SshConnectionConfig, private val passwordProvider: SshPasswordProvider) {
  private var disconnectTrigger: EventDispatcher<ForceDisconnectListener>? = null
  private var progressIndicator: ProgressIndicator? = null
  /**
   * Stays 0 unless withConnectionTimeout runs; for example, 5 with SECONDS is stored as 5000.
   */
  private var connectionTimeoutMillis = 0L

  fun withDisconnectTrigger(trigger: EventDispatcher<ForceDisconnectListener>): ConnectionBuilder {
    disconnectTrigger = trigger
    return this
  }

  fun withProgressIndicator(indicator: ProgressIndicator?): ConnectionBuilder {
    progressIndicator = indicator
    return this
  }

  fun withConnectionTimeout(timeout: Long, unit: TimeUnit): ConnectionBuilder {
    connectionTimeoutMillis = unit.toMillis(timeout)
    return this
  }

  internal fun sessionConfig(): SessionConfig =
    SessionConfig(connectionConfig, passwordProvider, connectionTimeoutMillis, progressIndicator, disconnectTrigger)

  /**
   * True when the server accepted the credentials; false when it refused them.
   */
  @Throws(SshException::class)
  fun checkCanAuthenticate(addToPool: Boolean): Boolean = canAuthenticate(sessionConfig(), addToPool)
}
