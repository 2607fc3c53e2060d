package com.intellij.ssh

/**
 * These are the SFTP status codes for "no such file" and "permission denied"; create maps them to
 * the subclasses below.
 */
private const val NO_SUCH_FILE = 2
private const val PERMISSION_DENIED = 3

/**
 * An SFTP request failed; [statusCode] is the server's SFTP status, -1 when the failure had none (a broken connection, say).
 */
open class SftpChannelException(val statusCode: Int, message: String, cause: Throwable) : SshException(message, cause) {
  companion object {
    /** The subtype that [statusCode] stands for. */
    @JvmStatic
    fun create(statusCode: Int, message: String, cause: Throwable): SftpChannelException = when (statusCode) {
      // Callers can catch the subtype instead of testing the code; any other code, -1 included,
      // stays the base class.
      NO_SUCH_FILE -> SftpChannelNoSuchFileException(message, cause)
      PERMISSION_DENIED -> SftpChannelPermissionDeniedException(message, cause)
      else -> SftpChannelException(statusCode, message, cause)
    }
  }
}

class SftpChannelNoSuchFileException(message: String, cause: Throwable) : SftpChannelException(NO_SUCH_FILE, message, cause)

class SftpChannelPermissionDeniedException(message: String, cause: Throwable) : SftpChannelException(PERMISSION_DENIED, message, cause)
