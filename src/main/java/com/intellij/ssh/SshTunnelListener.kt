package com.intellij.ssh

import com.intellij.util.messages.Topic

/**
 * Told on the application's message bus when a port forward fails.
 */
interface SshTunnelListener {
  /**
   * Published through TOPIC; localPort names the forward that failed.
   */
  fun onError(localPort: Int, error: Throwable)

  companion object {
    @JvmField
    val TOPIC: Topic<SshTunnelListener> = Topic(SshTunnelListener::class.java)
  }
}

/**
 * A port forward could not be made: the port is taken, say, or the server refused it.
 */
open class SshTunnelCreationException : SshException {
  constructor(message: String, cause: Throwable) : super(message, cause)

  constructor(message: String) : super(message)
}

/**
 * The session already has a forward on that address and port.
 */
class SshTunnelAlreadyRegisteredException(message: String) : SshTunnelCreationException(message)
