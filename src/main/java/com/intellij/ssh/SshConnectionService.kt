package com.intellij.ssh

import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.impl.sshj.SshjSshConnection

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
    val session = SshjSshConnection.connect(config, briefInfo) ?: throw SshException("Authentication failed for $config:$briefInfo")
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
}
