/*
 * Implements SFTP file operations on an sshj SFTPClient: upload, download, listing, streams,
 * attribute changes and path lookups. Each operation wraps SFTPException into SftpChannelException
 * with the SFTP status code, and any other IOException with code -1, both with a "File <path>:
 * ..." message. Uploads temporarily install a file filter and a progress listener on the client's
 * shared file transfer and reset them afterwards. PatchedFileSystemFile controls where downloaded
 * directories land, and ProgressTrackerListener maps transfer events back to local files for the
 * tracker.
 */
package com.intellij.ssh.impl.sshj.channels

import com.intellij.openapi.util.io.FileUtil
import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SftpChannelException
import com.intellij.ssh.SftpProgressTracker
import com.intellij.ssh.channels.SftpChannel
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.ssh.impl.sshj.SshjRemoteFileObject
import com.intellij.ssh.impl.sshj.SshjSshConnection
import com.intellij.ssh.impl.sshj.createDirectories
import com.intellij.util.PathUtil
import net.schmizz.sshj.common.StreamCopier
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.sftp.FileAttributes
import net.schmizz.sshj.sftp.OpenMode
import net.schmizz.sshj.sftp.Response
import net.schmizz.sshj.sftp.SFTPClient
import net.schmizz.sshj.sftp.SFTPException
import net.schmizz.sshj.xfer.FilePermission
import net.schmizz.sshj.xfer.FileSystemFile
import net.schmizz.sshj.xfer.LocalFileFilter
import net.schmizz.sshj.xfer.LocalSourceFile
import net.schmizz.sshj.xfer.TransferListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumSet
import java.util.function.Predicate

/**
 * The permission bits come from the mode's mask; the other fields are copied as they are.
 */
internal fun FileAttributes.toAttrs(): SftpChannel.Attrs {
  return SftpChannel.Attrs(mode.mask, size, uid, gid, atime, mtime)
}

class SshjSftpChannel internal constructor(sshConnection: SshjSshConnection, channel: Channel, private val sftp: SFTPClient) :
  SshjSshChannel(sshConnection, channel), SftpChannel {
  /**
   * The home directory is resolved by canonicalizing the empty path on first use, then cached.
   */
  private val home: Lazy<String> = lazy { sftp.canonicalize("") }

  override fun getHome(): String = home.value

  /**
   * The remote target joins remoteDir and relativePath: "/srv/app/" and "lib/a.jar" give
   * "/srv/app/lib/a.jar". For a plain file the directories up to "/srv/app/lib" are created first;
   * for a directory the target path itself is created.
   */
  override fun uploadFileOrDir(file: File, remoteDir: String, relativePath: String,
                               progressTracker: SftpProgressTracker?,
                               filesFilter: Predicate<File>?,
                               persistExecutableBit: Boolean) {
    // Progress events name files relative to this base, the parent of the uploaded file, or the
    // root when it has none.
    val base = file.parentFile ?: File("/")
    withTransferTracking(base, progressTracker) {
      val absolutePath = file.absolutePath
      try {
        val remotePath = FileUtil.toCanonicalPath("${remoteDir.trimEnd('/')}/$relativePath", '/')
        val remoteDirPath = if (file.isDirectory) remotePath else PathUtil.getParentPath(remotePath)
        createDirectories(remoteDirPath)
        if (filesFilter != null) {
          // The filter sits on the client's shared file transfer, so the finally block clears it
          // even on failure.
          sftp.fileTransfer.uploadFilter = LocalFileFilter { f: LocalSourceFile -> filter(filesFilter, progressTracker, f) }
        }
        sftp.put(FileSystemFile(file), remotePath)
        if (persistExecutableBit) {
          setExecutableBit(file, remotePath)
        }
      } catch (e: SFTPException) {
        val message = "File $absolutePath: ${e.message}"
        // A missing file is logged at info level and a permission error at warn, both without a
        // stack trace unless debug is on; any other status logs the full exception.
        when (e.statusCode) {
          Response.StatusCode.NO_SUCH_FILE -> {
            if (SSHJ_LOG.isDebugEnabled) SSHJ_LOG.debug(message, e)
            SSHJ_LOG.info(message)
          }
          Response.StatusCode.PERMISSION_DENIED -> {
            if (SSHJ_LOG.isDebugEnabled) SSHJ_LOG.debug(message, e)
            SSHJ_LOG.warn(message)
          }
          else -> SSHJ_LOG.warn(message, e)
        }
        throw SftpChannelException.create(e.statusCode.code, message, e)
      }
      catch (e: IOException) {
        val message = "File $absolutePath: ${e.message}"
        SSHJ_LOG.warn(message, e)
        throw SftpChannelException.create(-1, message, e)
      }
      finally {
        sftp.fileTransfer.uploadFilter = null
      }
    }
  }

  /**
   * Adds the owner execute permission on the remote copy when it lacks it, keeping all other
   * permissions.
   */
  private fun setExecutableBit(file: File, destinationPath: String) {
    // directories and local files without the executable bit are left as they are
    if (shouldSetExecutableBit(file)) return

    val stat = sftp.stat(destinationPath)
    if (!stat.permissions.contains(FilePermission.USR_X)) {
      val permissions = mutableSetOf<FilePermission>()
      permissions.addAll(stat.permissions)
      permissions += FilePermission.USR_X
      // Every attribute from the stat is sent back along with the new permission set, so only the
      // owner execute bit changes.
      val attr = FileAttributes.Builder()
        .withAtimeMtime(stat.atime, stat.mtime)
        .withPermissions(permissions)
        .withSize(stat.size)
        .withType(stat.type)
        .withUIDGID(stat.uid, stat.gid)
        .build()
      sftp.setattr(destinationPath, attr)
    }
  }

  /**
   * Uploads without copying the executable bit.
   */
  override fun uploadFileOrDir(file: File, remoteDir: String, relativePath: String, progressTracker: SftpProgressTracker?,
                               filesFilter: Predicate<File>?) {
    uploadFileOrDir(file, remoteDir, relativePath, progressTracker, filesFilter, false)
  }

  override fun downloadFileOrDir(remotePath: String, localPath: String) {
    try {
      // PatchedFileSystemFile makes a remote directory download into localPath itself.
      sftp.fileTransfer.download(remotePath, PatchedFileSystemFile(localPath))
    }
    catch (e: SFTPException) {
      val message = "File $remotePath: ${e.message}"
      when (e.statusCode) {
        Response.StatusCode.NO_SUCH_FILE -> {
          if (SSHJ_LOG.isDebugEnabled) SSHJ_LOG.debug(message, e)
          SSHJ_LOG.info(message)
        }
        Response.StatusCode.PERMISSION_DENIED -> {
          if (SSHJ_LOG.isDebugEnabled) SSHJ_LOG.debug(message, e)
          SSHJ_LOG.warn(message)
        }
        else -> SSHJ_LOG.warn(message, e)
      }
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $remotePath: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  override fun ls(path: String): List<SftpChannel.FileInfo> =
    try {
      // Each listed entry is expected to carry attributes.
      sftp.ls(path).map { SftpChannel.FileInfo(it.name, it.attributes!!.toAttrs()) }
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  /**
   * The returned stream owns the remote handle: closing it closes the stream and then, even if
   * that fails, the handle. Callers must close it to release the handle.
   */
  override fun inputStream(path: String): InputStream =
    try {
      val remoteFile = sftp.open(path, EnumSet.of(OpenMode.READ))!!
      val stream = remoteFile.RemoteFileInputStream()
      object : FilterInputStream(stream) {
        override fun close() {
          try {
            stream.close()
          }
          finally {
            remoteFile.close()
          }
        }
      }
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun outputStream(path: String, append: Boolean): OutputStream =
    try {
      // The file is always created if missing; append keeps the current content, otherwise it is
      // cut to zero length.
      val mode = EnumSet.of(OpenMode.CREAT, OpenMode.WRITE, if (append) OpenMode.APPEND else OpenMode.TRUNC)
      // The server's version string is lowercased, so a banner containing "OpenSSH" picks a 128
      // KiB buffer and "dropbear" picks 4 KiB; any other server gets 64 KiB.
      val serverName = sshConnection.sshjBackend.transport.serverVersion.lowercase()
      // buffer size depends on the server implementation
      val bufSize = when {
        serverName.contains("openssh") -> 128 * 1024
        serverName.contains("dropbear") -> 4 * 1024
        else -> 64 * 1024
      }
      val remoteFile = sftp.open(path, mode)!!
      val stream = remoteFile.RemoteFileOutputStream(0, 50)
      // The buffer collects small writes into larger remote writes.
      object : BufferedOutputStream(stream, bufSize) {
        override fun close() {
          try {
            // super.close flushes the buffer into the remote stream before the handle is closed in
            // the finally block.
            super.close()
          }
          finally {
            remoteFile.close()
          }
        }
      }
    } catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun mkdir(path: String) {
    try {
      sftp.mkdir(path)
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  override fun lstat(path: String): SftpChannel.Attrs =
    try {
      sftp.lstat(path).toAttrs()
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun stat(path: String): SftpChannel.Attrs =
    try {
      sftp.stat(path).toAttrs()
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun rename(oldPath: String, newPath: String) {
    try {
      sftp.rename(oldPath, newPath)
    }
    catch (e: SFTPException) {
      val message = "File $oldPath: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $oldPath: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  override fun rm(path: String) {
    try {
      sftp.rm(path)
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  override fun rmdir(path: String) {
    try {
      sftp.rmdir(path)
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  /**
   * Only permissions, size, owner, group and times are sent; no file type is set.
   */
  override fun setAttr(path: String, attrs: SftpChannel.Attrs) {
    try {
      sftp.setattr(path, FileAttributes.Builder()
        .withPermissions(attrs.permissions)
        .withSize(attrs.size)
        .withUIDGID(attrs.uid, attrs.gid)
        .withAtimeMtime(attrs.atime, attrs.mtime)
        .build())
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }
  }

  override fun readlink(path: String): String =
    try {
      sftp.readlink(path)
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun canonicalize(path: String): String =
    try {
      sftp.canonicalize(path)
    }
    catch (e: SFTPException) {
      val message = "File $path: ${e.message}"
      throw SftpChannelException.create(e.statusCode.code, message, e)
    }
    catch (e: IOException) {
      val message = "File $path: ${e.message}"
      SSHJ_LOG.warn(message, e)
      throw SftpChannelException.create(-1, message, e)
    }

  override fun file(path: String): RemoteFileObject {
    // The channel's toString is passed along with the path.
    return SshjRemoteFileObject(sftp, path, toString())
  }

  override fun nonExistentFile(path: String): RemoteFileObject {
    return SshjRemoteFileObject(sftp, path, toString(), true)
  }

  /**
   * Saves the client's current transfer listener, installs one for the tracker, or none when the
   * tracker is null, runs the handler, then restores the saved listener whatever the outcome.
   */
  private inline fun <T> withTransferTracking(baseDirectory: File,
                                              progressTracker: SftpProgressTracker?,
                                              handler: () -> T): T {
    val listener = sftp.fileTransfer.transferListener
    try {
      sftp.fileTransfer.transferListener = progressTracker?.let { ProgressTrackerListener(baseDirectory, it) }
      return handler()
    }
    finally {
      sftp.fileTransfer.transferListener = listener
    }
  }

  /**
   * Only local file system sources are tested against the predicate; any other source is accepted.
   * A rejected file is reported to the tracker as ignored.
   */
  private fun filter(predicate: Predicate<File>,
                     tracker: SftpProgressTracker?,
                     f: LocalSourceFile): Boolean {
    if (f is FileSystemFile) {
      val file = f.file
      return predicate.test(file).also {
        if (!it) {
          tracker?.onFileIgnored(file)
        }
      }
    }
    return true
  }

  companion object {
    /**
     * True for directories and for files the local process cannot execute; setExecutableBit
     * returns early in that case.
     */
    fun shouldSetExecutableBit(file: File): Boolean {
      return !file.isFile || !file.canExecute()
    }
  }
}

/**
 * A download target that is the destination itself: a remote directory lands in this directory (made when missing),
 * not in a child of it named like the remote one, as sshj does when the names differ.
 */
internal class PatchedFileSystemFile(path: String) : FileSystemFile(path) {
  /**
   * The remote directory name is ignored: this path is the target, made when missing, and an
   * IOException is thrown if it can't be made.
   */
  override fun getTargetDirectory(dirname: String): FileSystemFile {
    if (!file.isDirectory && !file.mkdirs()) throw IOException("Failed to create directory: $this")
    return this
  }
}

/**
 * Tells the tracker the bytes sent of each file, found by its path under [directory].
 */
internal class ProgressTrackerListener(private val directory: File, private val tracker: SftpProgressTracker) : TransferListener {
  /**
   * Each remote directory entered gets a listener one level deeper, so file names resolve to their
   * local paths.
   */
  override fun directory(name: String): TransferListener = ProgressTrackerListener(File(directory, name), tracker)

  override fun file(name: String, size: Long): StreamCopier.Listener {
    val file = File(directory, name)
    // The copier's transferred count is reported together with the file's full size.
    return StreamCopier.Listener { transferred -> tracker.onBytesTransferred(file, transferred, size) }
  }
}
