// Stand-in for the IDE platform's path helpers: the last name of a path with / or \ separators.
package com.intellij.util;

public final class PathUtilRt {
  public static String getFileName(String path) {
    int end = path.length();
    while (end > 1 && isSeparator(path.charAt(end - 1))) end--;
    int start = end - 1;
    while (start >= 0 && !isSeparator(path.charAt(start))) start--;
    return path.substring(start + 1, end);
  }

  private static boolean isSeparator(char c) {
    return c == '/' || c == '\\';
  }
}
