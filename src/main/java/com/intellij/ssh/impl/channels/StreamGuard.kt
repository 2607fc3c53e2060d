package com.intellij.ssh.impl.channels

import com.intellij.ssh.RemoteFileObject
import java.io.IOException
import java.lang.ref.WeakReference

internal class StreamGuard(
  private val fileChannelRegistry: FileChannelRegistry,
  private val path: String,
  initialUnderlyingFile: RemoteFileObject,
) {

  /**
   * A weak reference, so this guard does not keep the file object alive; once it is collected,
   * every call fails with an IOException.
   */
  private val initialFileRef = WeakReference(initialUnderlyingFile)
  private val lock = Any()

  /**
   * Remembers the first retryable exception that was thrown by streams obtained using this instance.
   * Subsequent calls will throw the exception right away instead of calling the actual stream implementation.
   */
  private var rememberedError: Exception? = null

  /**
   * Serializes all stream calls of this guard under one lock; the remembered error is checked
   * before validity, so it wins over the disposed-file error.
   */
  fun <T> call(handler: () -> T): T {
    synchronized(lock) {
      rememberedError?.let { exception ->
        throw exception
      }
      val file = initialFileRef.get()
      if (file == null || !fileChannelRegistry.checkFileObjectIsValid(file)) {
        throw IOException("Stream refers to disposed file object, path=$path")
      } else {
        try {
          return handler()
        }
        catch (e: Exception) {
          // Only retryable errors are remembered and reported; others propagate and later calls
          // still reach the stream.
          if (e.isRetryableError()) {
            rememberedError = e
            fileChannelRegistry.onErrorOccurred()
          }
          throw e
        }
      }
    }
  }
}
