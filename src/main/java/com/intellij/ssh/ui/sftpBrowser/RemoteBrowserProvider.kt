package com.intellij.ssh.ui.sftpBrowser

/**
 * What a remote folder browser asks of the remote side: the root, paths as strings and back, new directories.
 */
interface RemoteBrowserProvider {
  /**
   * The result is the state of the root node; foldersOnly is passed through as given.
   */
  fun getRootNode(foldersOnly: Boolean): Any

  /** The path of the last node of [selectionPath], which starts at the root. */
  fun pathToString(selectionPath: List<RemoteBrowserTreeModel.Companion.Node>): String

  /**
   * A suspend function: it is called from a coroutine and may wait on the remote side.
   */
  suspend fun newDirectory(selectionPath: List<RemoteBrowserTreeModel.Companion.Node>, dirName: String)

  /** The names from the root down to [path]. */
  fun pathStringToNames(path: String): List<String>

  /** False for failures of the remote side that are to be shown rather than reported. */
  fun isUnexpectedException(t: Throwable): Boolean
}

/**
 * The tree of a remote folder browser.
 */
class RemoteBrowserTreeModel {
  companion object {
    /** A tree node holding what the provider made for its path. */
    class Node(val state: Any)
  }
}
