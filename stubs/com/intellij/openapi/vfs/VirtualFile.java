// Stand-in for the IDE platform's virtual file: a local file.
package com.intellij.openapi.vfs;

import java.io.File;

public final class VirtualFile {
  private final File myFile;

  VirtualFile(File file) {
    myFile = file;
  }

  public String getPath() {
    return myFile.getPath();
  }
}
