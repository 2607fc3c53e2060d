package com.intellij.ssh;

import org.jetbrains.annotations.NotNull;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A remote file by path; what is known of it may be cached until it is written through this object.
 */
public interface RemoteFileObject {
  @NotNull String path();

  @NotNull String name();

  /**
   * Declared to throw on channel failure, so callers handle that apart from a false answer.
   */
  boolean exists() throws SftpChannelException;

  boolean isDir() throws SftpChannelException;

  /** The entries of this directory but "." and "..". */
  @NotNull List<RemoteFileObject> list() throws SftpChannelException;

  @NotNull InputStream inputStream() throws SftpChannelException;

  @NotNull OutputStream outputStream(boolean append) throws SftpChannelException;
}
