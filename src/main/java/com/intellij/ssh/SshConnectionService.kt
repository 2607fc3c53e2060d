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
  private val pool = HashMap<SshConnectionConfig, SshSession>()

  @Throws(SshException::class)
  fun connect(config: SessionConfig): SshSession {
    synchronized(pool) {
      pool[config.connectionConfig]?.takeIf { it.isConnected }?.let { return it }
    }
    val briefInfo = StringBuilder()
    val target = config.connectionConfig
    val bus = ApplicationManager.getApplication().messageBus
    bus.syncPublisher(TOPIC).sessionOrChannelRequested(target.user, target.host, target.port)
    val session = try {
      SshjSshConnection.connect(config, briefInfo) ?: throw SshException("Authentication failed for $config:$briefInfo")
    }
    finally {
      bus.syncPublisher(SshConnectionStateListener.AUTH_TOPIC).authenticationFinished(target.user, target.host, target.port)
    }
    bus.syncPublisher(SshConnectionStateListener.AUTH_TOPIC).connectionCreated(session)
    return addToPool(config, session)
  }

  /**
   * True when the server accepted the credentials; the session then stays open for later use if
   * [addToPool], else it is closed.
   */
  @Throws(SshException::class)
  fun checkCanAuthenticate(config: SessionConfig, addToPool: Boolean): Boolean {
    val session = SshjSshConnection.connect(config, StringBuilder()) ?: return false
    if (addToPool) addToPool(config, session) else session.disconnect()
    return true
  }

  @Throws(SshException::class)
  fun exec(config: SessionConfig, channelConfig: ExecChannelConfig): ExecChannel = connect(config).execChannel(channelConfig)

  private fun addToPool(config: SessionConfig, session: SshSession): SshSession {
    synchronized(pool) {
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
