/*
 * Wraps SSH transport failures in an exception whose message can come from its cause: the
 * cause-only constructor builds the text with translate, then delegates to the message-and-cause
 * constructor.
 */
package com.intellij.ssh

import com.intellij.openapi.diagnostic.Attachment
import com.intellij.openapi.util.NlsSafe
import java.net.ConnectException
import java.net.UnknownHostException

open class SshException : SshTransportException {
  @Suppress("UNUSED")
  constructor(@NlsSafe message: String, vararg attachments: Attachment) : super(message, *attachments)

  constructor(cause: Throwable, vararg attachments: Attachment) : this(cause.translate(), cause, *attachments)

  constructor(@NlsSafe message: String, cause: Throwable, vararg attachments: Attachment) : super(message, cause, *attachments)

  companion object {
    // An UnknownHostException gets an "Unknown host: " prefix, a ConnectException keeps its own
    // message or falls back to its class name, and any other throwable becomes "class name:
    // message".
    @JvmStatic
    @NlsSafe
    private fun Throwable.translate(): String =
      when (this) {
        is UnknownHostException -> "Unknown host: ${message}"
        is ConnectException -> message ?: this::class.java.name
        else -> "${this::class.java.name}: ${message}"
      }
  }
}
