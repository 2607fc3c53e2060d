/*
 * Lets a tree browser walk a remote file system over an SFTP channel. The provider hands out a
 * root node for "/", and each node state lists its entries when asked. A selected tree path is
 * turned into a slash-joined path string, which is used to create directories.
 */
package com.intellij.ssh.ui.sftpBrowser

import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SshException
import com.intellij.ssh.channels.SftpChannel
import com.intellij.ssh.impl.sshj.createDirectories
import com.intellij.util.ExceptionUtil

class SftpRemoteBrowserProvider(val sftpChannel: SftpChannel) : RemoteBrowserProvider {
  override fun getRootNode(foldersOnly: Boolean): SftpRemoteBrowserNodeState {
    val rootFileName = "/"
    return SftpRemoteBrowserNodeState(sftpChannel.file(rootFileName), foldersOnly, rootFileName)
  }

  /**
   * Joins the name of every node on the path with "/". A node whose state is not an
   * SftpRemoteBrowserNodeState fails with an IllegalStateException.
   */
  override fun pathToString(selectionPath: List<RemoteBrowserTreeModel.Companion.Node>): String =
    selectionPath.map { (it.state as? SftpRemoteBrowserNodeState ?: error("Expected SftpRemoteBrowserNodeState but found ${it.state::class.java.name}")).name }
      .joinToString("/")

  override suspend fun newDirectory(selectionPath: List<RemoteBrowserTreeModel.Companion.Node>, dirName: String) {
    val dirPath = pathToString(selectionPath)
    sftpChannel.createDirectories("$dirPath/$dirName")
  }

  /**
   * Drops the empty pieces left by leading, trailing or repeated slashes, so "/home/user/" gives
   * [home, user].
   */
  override fun pathStringToNames(path: String): List<String> =
    path.split("/").filter { it.isNotEmpty() }

  /**
   * Treats a failure as expected only when an SshException is somewhere in its cause chain.
   */
  override fun isUnexpectedException(t: Throwable): Boolean = !ExceptionUtil.causedBy(t, SshException::class.java)
}

/**
 * A remote file in the browser under the name shown for it.
 */
class SftpRemoteBrowserNodeState(val file: RemoteFileObject, private val foldersOnly: Boolean, val name: String) {
  /** The entries of this directory, only the directories with [foldersOnly]. */
  fun children(): List<SftpRemoteBrowserNodeState> =
    file.list().filter { !foldersOnly || it.isDir() }.map { SftpRemoteBrowserNodeState(it, foldersOnly, it.name()) }
}
