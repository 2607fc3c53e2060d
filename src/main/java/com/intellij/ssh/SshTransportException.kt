package com.intellij.ssh

import com.intellij.openapi.diagnostic.Attachment

/**
 * Base of the SSH exceptions; the attachments travel with it into error reports.
 */
open class SshTransportException : Exception {
  /**
   * Never null; it is empty when no attachments were given.
   */
  val attachments: List<Attachment>

  constructor(message: String, vararg attachments: Attachment) : super(message) {
    // Copied into a list, so later writes to the passed array don't reach it.
    this.attachments = attachments.toList()
  }

  constructor(message: String, cause: Throwable, vararg attachments: Attachment) : super(message, cause) {
    this.attachments = attachments.toList()
  }
}

/**
 * Authentication gave up: the user cancelled a prompt or chose not to be asked again.
 */
class AuthFailSshTransportException(message: String) : SshTransportException(message)
