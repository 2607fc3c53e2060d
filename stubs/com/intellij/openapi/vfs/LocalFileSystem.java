// Stand-in for the IDE platform's local file system.
package com.intellij.openapi.vfs;

import java.io.File;

public final class LocalFileSystem {
  private static final LocalFileSystem ourInstance = new LocalFileSystem();

  public static LocalFileSystem getInstance() {
    return ourInstance;
  }

  public VirtualFile findFileByIoFile(File file) {
    return file.exists() ? new VirtualFile(file) : null;
  }

  public VirtualFile findFileByPath(String path) {
    return findFileByIoFile(new File(path));
  }
}
