/*
 * Keeps one long-lived SFTP channel usable by building it lazily from the factory and building a
 * new one whenever the held channel is missing or closed. Each delegated operation goes through
 * invokeWithChannel, which, under a single ReentrantLock, checks the wrapper's closed flag,
 * fetches the current channel and runs the call. File objects registered through the
 * FileChannelRegistry methods sit in a weak set that is emptied whenever the channel is replaced
 * or dropped, so checkFileObjectIsValid tells whether a file object still belongs to the live
 * channel. After close, every delegated call fails with IllegalStateException.
 */
package com.intellij.ssh.impl.channels

import com.google.common.net.HostAndPort
import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SftpProgressTracker
import com.intellij.ssh.SshSession
import com.intellij.ssh.channels.SftpChannel
import com.intellij.util.containers.ContainerUtil
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Predicate
import kotlin.concurrent.withLock

/**
 * This class checks channel state and recreates it when it is unavailable.
 * Use [FailSafeRemoteFileObject] for properly check channel state and recreate it if it necessary for work with files.
 */
class FailSafeSftpChannel(private val sftpChannelFactory: () -> SftpChannel) : SftpChannel, FileChannelRegistry {
  private val lock = ReentrantLock()
  @Volatile
  private var holdingSftpChannel: SftpChannel? = null
  /**
   * Weak set, so entries disappear once the file objects are otherwise unreachable; membership
   * means the object was registered since the current channel was installed.
   */
  private val filesWithHoldingChannel = ContainerUtil.createWeakSet<RemoteFileObject>()

  @Volatile
  private var closed = false

  private fun <T> invokeWithChannel(handler: (SftpChannel) -> T): T = lock.withLock {
    checkClosed()
    handler(getChannel())
  }

  /**
   * Builds the underlying file object from the current channel, creating one if needed, and
   * registers it so checkFileObjectIsValid accepts it until the channel is replaced or dropped.
   */
  override fun supplyUnderlyingFileObject(path: String): RemoteFileObject = lock.withLock {
    checkClosed()
    val channel = getChannel()
    channel.file(path).also {
      filesWithHoldingChannel += it
    }
  }

  /**
   * Registers a file object created elsewhere; its origin channel is not checked.
   */
  override fun supplyUnderlyingFileObject(file: RemoteFileObject) {
    lock.withLock {
      filesWithHoldingChannel += file
    }
  }

  override fun checkFileObjectIsValid(file: RemoteFileObject): Boolean = lock.withLock {
    file in filesWithHoldingChannel
  }

  /**
   * Does nothing when no channel is held; otherwise the next getChannel call builds a fresh
   * channel, and every file object tied to the old one is invalidated.
   */
  override fun onErrorOccurred() {
    lock.withLock {
      holdingSftpChannel?.let {
        it.close()
        filesWithHoldingChannel.clear()
        holdingSftpChannel = null
      }
    }
  }

  /**
   * Runs only under the lock. If the factory throws, the old channel and the registered files stay
   * as they were, because both are changed only after a new channel exists.
   */
  private fun getChannel() = holdingSftpChannel.let {
    if (it == null || it.isClosed) {
      sftpChannelFactory().also { newChannel ->
        filesWithHoldingChannel.clear()
        holdingSftpChannel = newChannel
      }
    } else it
  }

  private fun checkClosed() {
    if (closed) error("Channel is closed")
  }

  override fun ls(path: String): List<SftpChannel.FileInfo> = invokeWithChannel { channel ->
    channel.ls(path)
  }

  override fun inputStream(path: String): InputStream = invokeWithChannel { channel ->
    channel.inputStream(path)
  }

  override fun outputStream(path: String, append: Boolean): OutputStream = invokeWithChannel { channel ->
    channel.outputStream(path, append)
  }

  override fun mkdir(path: String): Unit = invokeWithChannel { channel ->
    channel.mkdir(path)
  }

  override fun lstat(path: String): SftpChannel.Attrs = invokeWithChannel { channel ->
    channel.lstat(path)
  }

  override fun stat(path: String): SftpChannel.Attrs = invokeWithChannel { channel ->
    channel.stat(path)
  }

  override fun rename(oldPath: String, newPath: String): Unit = invokeWithChannel { channel ->
    channel.rename(oldPath, newPath)
  }

  override fun rm(path: String): Unit = invokeWithChannel { channel ->
    channel.rm(path)
  }

  override fun rmdir(path: String): Unit = invokeWithChannel { channel ->
    channel.rmdir(path)
  }

  override fun setAttr(path: String, attrs: SftpChannel.Attrs): Unit = invokeWithChannel { channel ->
    channel.setAttr(path, attrs)
  }

  override fun readlink(path: String): String = invokeWithChannel { channel ->
    channel.readlink(path)
  }

  override fun canonicalize(path: String): String = invokeWithChannel { channel ->
    channel.canonicalize(path)
  }

  /**
   * Opens no channel here and passes null as the underlying object, whereas nonExistentFile
   * fetches one from the channel at once.
   */
  override fun file(path: String): RemoteFileObject {
    return FailSafeRemoteFileObject(this, path, null)
  }

  override fun nonExistentFile(path: String): RemoteFileObject {
    val underlying = invokeWithChannel { channel ->
      channel.nonExistentFile(path)
    }
    return FailSafeRemoteFileObject(this, path, underlying)
  }

  override fun uploadFileOrDir(file: File, remoteDir: String, relativePath: String, progressTracker: SftpProgressTracker?,
                               filesFilter: Predicate<File>?, persistExecutableBit: Boolean) = invokeWithChannel { channel ->
    channel.uploadFileOrDir(file, remoteDir, relativePath, progressTracker, filesFilter, persistExecutableBit)
  }

  /**
   * Same upload with persistExecutableBit set to false.
   */
  override fun uploadFileOrDir(file: File, remoteDir: String, relativePath: String, progressTracker: SftpProgressTracker?,
                               filesFilter: Predicate<File>?) {
    uploadFileOrDir(file, remoteDir, relativePath, progressTracker, filesFilter, false)
  }

  override fun downloadFileOrDir(remotePath: String, localPath: String) = invokeWithChannel { channel ->
    channel.downloadFileOrDir(remotePath, localPath)
  }

  /**
   * The wrapper exposes no raw channel streams or exit status, so these always throw.
   */
  override fun getInputStream(): InputStream =
    throw UnsupportedOperationException("Unexpectedly requested from SftpChannel")

  override fun getOutputStream(): OutputStream =
    throw UnsupportedOperationException("Unexpectedly requested from SftpChannel")

  /**
   * Once the held channel reports closed, closed is latched to true, so later operations fail in
   * checkClosed instead of reconnecting. Only this query latches; an operation that runs first
   * just replaces the closed channel. Example: the held channel drops, then ls rebuilds it; but if
   * isClosed is asked before ls, ls throws.
   */
  override fun isClosed(): Boolean = lock.withLock {
    when {
      closed -> true
      holdingSftpChannel?.let { it.isClosed }.run {
        if (this == true) closed = true
        this == true
      }  -> true
      else -> false
    }
  }

  /**
   * closed is set before the channel is released, so calls that reach checkClosed afterwards fail.
   */
  override fun close() {
    closed = true
    holdingSftpChannel?.close()
    holdingSftpChannel = null
  }

  override fun getExitStatus(): Int =
    throw UnsupportedOperationException("Unexpectedly requested from SftpChannel")

  /**
   * Only inspects the held channel and never creates one, so it is false before the first
   * operation or after onErrorOccurred.
   */
  override fun isConnected(): Boolean = lock.withLock {
    when {
      closed -> false
      holdingSftpChannel?.let { it.isConnected } == true -> true
      else -> false
    }
  }

  override fun getLocalTunnel(remotePort: Int): HostAndPort? = invokeWithChannel { channel ->
    channel.getLocalTunnel(remotePort)
  }

  /**
   * Unlike isConnected, these may create a channel to answer.
   */
  override fun getHome(): String = invokeWithChannel { channel -> channel.home }

  override fun getSshSession(): SshSession = invokeWithChannel { it.sshSession }
}
