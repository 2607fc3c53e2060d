package com.intellij.ssh.impl.channels

import com.intellij.ssh.RemoteFileObject

/**
 * Hands out file objects of the current channel and is told when one of them failed, so that the channel is made anew.
 */
interface FileChannelRegistry {
  /** A file object of the current channel, making the channel when there is none. */
  fun supplyUnderlyingFileObject(path: String): RemoteFileObject

  /** Counts [file], made by the current channel, as one of it. */
  fun supplyUnderlyingFileObject(file: RemoteFileObject)

  /** True while [file] belongs to the current channel. */
  fun checkFileObjectIsValid(file: RemoteFileObject): Boolean

  /** Drops the current channel: its file objects are no longer valid. */
  fun onErrorOccurred()
}
