package com.intellij.ssh

import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.impl.sshj.SshjSshConnection
import com.intellij.ssh.ui.SshConnectionStateListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.messages.Topic

/**
 * Opens sessions and keeps them, one per connection config, while they stay connected.
 */
class SshConnectionService {
  /**
   * The key is the connection settings only, so configs that differ just in password provider,
   * timeout or indicator share one session. All access locks the map itself.
   */
  private val pool = HashMap<SshConnectionConfig, SshSession>()

  @Throws(SshException::class)
  fun connect(config: SessionConfig): SshSession {
    synchronized(pool) {
      // Only the lookup is locked; opening runs unlocked, so a slow login doesn't hold up other
      // callers. Two callers may then open the same target at once, and addToPool keeps just one
      // of the sessions.
      pool[config.connectionConfig]?.takeIf { it.isConnected }?.let { return it }
    }
    val briefInfo = StringBuilder()
    // briefInfo collects details from the attempt for this error text.
    val session = open(config, briefInfo) ?: throw SshException("Authentication failed for $config:$briefInfo")
    return addToPool(config, session)
  }

  /**
   * The open sessions, each in the pool while it stays connected.
   */
  val sessions: List<SshSession>
    get() = synchronized(pool) { pool.values.filter { it.isConnected } }

  /**
   * A new session, wrapped so that its tunnel changes reset the services view; null when the server refused the
   * credentials. Listeners hear of the request, the end of authentication and the new session.
   */
  private fun open(config: SessionConfig, briefInfo: StringBuilder): SshSession? {
    val target = config.connectionConfig
    val bus = ApplicationManager.getApplication().messageBus
    bus.syncPublisher(TOPIC).sessionOrChannelRequested(target.user, target.host, target.port)
    // The finally block sends authentication-finished even when connecting throws, so every
    // request notice is followed by one.
    val session = try {
      SshjSshConnection.connect(config, briefInfo)?.let(::ObservedSshSessionWrapper)
    }
    finally {
      bus.syncPublisher(SshConnectionStateListener.AUTH_TOPIC).authenticationFinished(target.user, target.host, target.port)
    }
    // connectionCreated is sent only for a session that was actually opened.
    session?.let(bus.syncPublisher(SshConnectionStateListener.AUTH_TOPIC)::connectionCreated)
    return session
  }

  /**
   * True when the server accepted the credentials; the session then stays open for later use if
   * [addToPool], else it is closed.
   */
  @Throws(SshException::class)
  fun checkCanAuthenticate(config: SessionConfig, addToPool: Boolean): Boolean {
    // The details are discarded: a failure here is a false result, not an exception.
    val session = open(config, StringBuilder()) ?: return false
    if (addToPool) addToPool(config, session) else session.disconnect()
    return true
  }

  @Throws(SshException::class)
  fun exec(config: SessionConfig, channelConfig: ExecChannelConfig): ExecChannel = connect(config).execChannel(channelConfig)

  private fun addToPool(config: SessionConfig, session: SshSession): SshSession {
    synchronized(pool) {
      // If another caller pooled a live session first, that one is kept and ours is closed, so
      // each config has at most one connection.
      pool[config.connectionConfig]?.takeIf { it.isConnected && it !== session }?.let { session.disconnect(); return it }
      // A dead session that is replaced gets closed; the identity test keeps a session already in
      // the pool from being closed when it is added again.
      pool.put(config.connectionConfig, session)?.takeIf { it !== session }?.disconnect()
    }
    return session
  }

  /**
   * Told each time a session is asked for, before it is opened.
   */
  fun interface Listener {
    fun sessionOrChannelRequested(userName: String, host: String, port: Int)
  }

  companion object {
    @JvmField
    val TOPIC: Topic<Listener> = Topic(Listener::class.java)
  }
}
