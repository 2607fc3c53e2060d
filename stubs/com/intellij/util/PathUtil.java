// Stand-in for the IDE platform's path helpers on '/'-separated paths.
package com.intellij.util;

public final class PathUtil {
  /** The path without its last name: "" when it has one name only, "/" for a name under the root. */
  public static String getParentPath(String path) {
    String trimmed = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    int slash = trimmed.lastIndexOf('/');
    return slash < 0 ? "" : slash == 0 ? "/" : trimmed.substring(0, slash);
  }

  public static String getFileName(String path) {
    return PathUtilRt.getFileName(path);
  }
}
