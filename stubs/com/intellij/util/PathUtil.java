// Stand-in for the IDE platform's path helpers.
package com.intellij.util;

public final class PathUtil {
  public static String getFileName(String path) {
    return PathUtilRt.getFileName(path);
  }
}
