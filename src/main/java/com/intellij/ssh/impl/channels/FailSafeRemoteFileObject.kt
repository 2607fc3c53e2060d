package com.intellij.ssh.impl.channels

import com.intellij.ssh.SftpChannelPermissionDeniedException
import com.intellij.ssh.SshException
import java.io.IOException
import java.io.UncheckedIOException

/**
 * Permission denied is excluded from the SSH errors, so it is passed on without being remembered
 * or reported to the registry.
 */
internal fun Throwable.isRetryableError(): Boolean {
  return this is IOException ||
         this is UncheckedIOException ||
         this is SshException && this !is SftpChannelPermissionDeniedException
}
