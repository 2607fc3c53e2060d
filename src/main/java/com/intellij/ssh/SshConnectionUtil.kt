package com.intellij.ssh

/**
 * Texts of SSH errors for the user.
 */
object SshConnectionUtil {
  /**
   * The error's message, followed by those of its causes when [withCauses]; null when there is none.
   */
  @JvmStatic
  fun getMessage(e: SshException, withCauses: Boolean): String? {
    // Walks the cause chain and skips causes without a message; "login failed" caused by "timeout"
    // gives "login failed: timeout".
    val messages = generateSequence<Throwable>(e) { it.cause }.take(if (withCauses) Int.MAX_VALUE else 1).mapNotNull { it.message }
    return messages.joinToString(": ").ifEmpty { null }
  }
}
