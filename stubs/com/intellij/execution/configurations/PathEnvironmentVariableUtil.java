// Stand-in for the IDE platform's PATH look-up.
package com.intellij.execution.configurations;

import java.io.File;

public final class PathEnvironmentVariableUtil {
  public static File findExecutableInPathOnAnyOS(String name) {
    String path = System.getenv("PATH");
    if (path == null) return null;
    for (String dir : path.split(File.pathSeparator)) {
      File file = new File(dir, name);
      if (file.isFile() && file.canExecute()) return file;
    }
    return null;
  }
}
