/*
 * Routes each file operation through a file object that is checked against FileChannelRegistry and
 * fetched again by path when no longer valid, reporting retryable failures back to the registry.
 * Streams opened here get a StreamGuard bound to the file object that created them.
 */
package com.intellij.ssh.impl.channels

import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SftpChannelPermissionDeniedException
import com.intellij.ssh.SshException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UncheckedIOException

/**
 * IO failures and SSH failures count as retryable, except a permission denial, which is rethrown
 * without being reported to the registry.
 */
internal fun Throwable.isRetryableError(): Boolean {
  return this is IOException ||
         this is UncheckedIOException ||
         this is SshException && this !is SftpChannelPermissionDeniedException
}

/**
 * A remote file that outlives the channel: each call goes to the file object of the current channel, got again through
 * the registry once an error dropped the old one; its streams fail fast after an error (see [StreamGuard]).
 */
class FailSafeRemoteFileObject(
  private val fileChannelRegistry: FileChannelRegistry,
  private val path: String,
  underlyingFile: RemoteFileObject?,
) : RemoteFileObject {
  private var underlyingFile: RemoteFileObject? = underlyingFile?.also { fileChannelRegistry.supplyUnderlyingFileObject(it) }

  /**
   * The lock makes the validity check and the replacement one step, so concurrent callers on this
   * object end up sharing one stored file object.
   */
  private fun underlying(): RemoteFileObject = synchronized(this) {
    underlyingFile?.takeIf { fileChannelRegistry.checkFileObjectIsValid(it) }
    ?: fileChannelRegistry.supplyUnderlyingFileObject(path).also { underlyingFile = it }
  }

  private fun <T> call(handler: (RemoteFileObject) -> T): T {
    try {
      return handler(underlying())
    }
    catch (e: Exception) {
      if (e.isRetryableError()) fileChannelRegistry.onErrorOccurred()
      throw e
    }
  }

  override fun path(): String = path

  /**
   * For example, "/home/u/dir/" loses its trailing slash and yields "dir".
   */
  override fun name(): String = path.trimEnd('/').substringAfterLast('/')

  override fun exists(): Boolean = call { it.exists() }

  override fun isDir(): Boolean = call { it.isDir() }

  /**
   * Children are wrapped too, so they also fetch a fresh file object after an error.
   */
  override fun list(): List<RemoteFileObject> = call { it.list() }.map { FailSafeRemoteFileObject(fileChannelRegistry, it.path(), it) }

  override fun inputStream(): InputStream = call { FailSafeInputStream(StreamGuard(fileChannelRegistry, path, it), it.inputStream()) }

  override fun outputStream(append: Boolean): OutputStream =
    call { FailSafeOutputStream(StreamGuard(fileChannelRegistry, path, it), it.outputStream(append)) }

  override fun toString(): String = "Fail-safe $path"
}
