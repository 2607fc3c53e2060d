package com.intellij.ssh;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * Told how an upload goes, file by file.
 */
public interface SftpProgressTracker {
  /**
   * Called per file, with the bytes of that file sent so far out of its size.
   */
  void onBytesTransferred(@NotNull File file, long transferred, long size);

  /** The upload's filter left the file out. */
  void onFileIgnored(@NotNull File file);
}
