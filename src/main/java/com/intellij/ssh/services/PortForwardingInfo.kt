package com.intellij.ssh.services

/**
 * One port forwarding of a session: local (a local port carried to a remote address) or remote (a remote port carried
 * to a local address); the row label of the services view.
 */
data class PortForwardingInfo(val isLocal: Boolean, val localPart: String, val remotePart: String) {
  /**
   * The arrow points the way connections go: from the listening side to the target.
   */
  override fun toString(): String = if (isLocal) "$localPart → $remotePart" else "$remotePart → $localPart"
}
