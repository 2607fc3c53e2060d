package com.intellij.ssh.rsync

/**
 * The rsync options a transfer adds to the user's ones.
 */
data class RSyncOptions(
  val relative: Boolean = false,
  val copyUnsafeLinks: Boolean = false,
  val copyLinks: Boolean = false,
  val verbose: Boolean = false,
  val logfilePath: String? = null,
  /** A file listing the paths to transfer, relative to the source folder. */
  val filesFrom: String? = null,
  val excludeElements: List<String> = emptyList(),
) {
  /**
   * Each with-method returns a changed copy; an options object never changes in place.
   */
  fun withCopyLinks(value: Boolean): RSyncOptions = copy(copyLinks = value)

  fun withVerbose(value: Boolean): RSyncOptions = copy(verbose = value)

  fun withLogfilePath(value: String?): RSyncOptions = copy(logfilePath = value)

  fun withFilesFrom(value: String?): RSyncOptions = copy(filesFrom = value)

  fun withExcludeElements(value: List<String>): RSyncOptions = copy(excludeElements = value)
}
