package com.intellij.ssh.channels;

import com.intellij.ssh.RemoteFileObject;
import com.intellij.ssh.SftpChannelException;
import com.intellij.ssh.SftpProgressTracker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Predicate;

/**
 * An SFTP session: remote files by path. Failures come as {@link SftpChannelException} with the SFTP status code, -1 without one.
 */
public interface SftpChannel extends SshChannel {
  /**
   * @param permissions the whole mode: file type and permission bits
   */
  record Attrs(int permissions, long size, int uid, int gid, long atime, long mtime) {
  }

  record FileInfo(@NotNull String name, @NotNull Attrs attrs) {
  }

  /** The directory the session starts in. */
  @NotNull String getHome();

  /**
   * Failures come as SftpChannelException; check statusCode or the subtype to tell a missing path
   * from a refused one.
   */
  @NotNull List<FileInfo> ls(@NotNull String path) throws SftpChannelException;

  @NotNull InputStream inputStream(@NotNull String path) throws SftpChannelException;

  /**
   * With append, writes go after the existing content.
   */
  @NotNull OutputStream outputStream(@NotNull String path, boolean append) throws SftpChannelException;

  void mkdir(@NotNull String path) throws SftpChannelException;

  /**
   * lstat describes a symbolic link itself; stat follows it to its target.
   */
  @NotNull Attrs lstat(@NotNull String path) throws SftpChannelException;

  @NotNull Attrs stat(@NotNull String path) throws SftpChannelException;

  void rename(@NotNull String oldPath, @NotNull String newPath) throws SftpChannelException;

  void rm(@NotNull String path) throws SftpChannelException;

  void rmdir(@NotNull String path) throws SftpChannelException;

  void setAttr(@NotNull String path, @NotNull Attrs attrs) throws SftpChannelException;

  /**
   * Returns the link's target as stored, which may be relative.
   */
  @NotNull String readlink(@NotNull String path) throws SftpChannelException;

  /**
   * Asks the server for the absolute form of the path.
   */
  @NotNull String canonicalize(@NotNull String path) throws SftpChannelException;

  /**
   * Unlike nonExistentFile, the server may be asked whether the path exists.
   */
  @NotNull RemoteFileObject file(@NotNull String path);

  /** A file known not to exist yet, so its existence is not asked of the server. */
  @NotNull RemoteFileObject nonExistentFile(@NotNull String path);

  /**
   * Uploads a file, or a directory with what {@code filesFilter} accepts in it, to {@code remoteDir/relativePath},
   * making the missing directories; with {@code persistExecutableBit} an executable local file stays executable.
   */
  void uploadFileOrDir(@NotNull File file, @NotNull String remoteDir, @NotNull String relativePath,
                       @Nullable SftpProgressTracker progressTracker, @Nullable Predicate<File> filesFilter,
                       boolean persistExecutableBit) throws SftpChannelException;

  /**
   * Same as the overload above but without persistExecutableBit.
   */
  void uploadFileOrDir(@NotNull File file, @NotNull String remoteDir, @NotNull String relativePath,
                       @Nullable SftpProgressTracker progressTracker, @Nullable Predicate<File> filesFilter) throws SftpChannelException;

  /** Downloads a remote file or directory tree to the local path. */
  void downloadFileOrDir(@NotNull String remotePath, @NotNull String localPath) throws SftpChannelException;
}
