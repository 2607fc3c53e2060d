// Stand-in for the IDE platform's file helpers: hands on to java.io.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Pattern;

public final class FileUtil {
  public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
    File file = File.createTempFile(prefix, suffix);
    if (deleteOnExit) file.deleteOnExit();
    return file;
  }

  /** The path with "." and ".." resolved and repeated separators made one; a ".." above the start is kept. */
  public static String toCanonicalPath(String path, char separator) {
    String sep = String.valueOf(separator);
    Deque<String> names = new ArrayDeque<>();
    for (String name : path.split(Pattern.quote(sep))) {
      if (name.isEmpty() || name.equals(".")) continue;
      if (name.equals("..") && !names.isEmpty() && !names.peekLast().equals("..")) names.removeLast();
      else if (!name.equals("..") || !path.startsWith(sep)) names.addLast(name);
    }
    return (path.startsWith(sep) ? sep : "") + String.join(sep, names);
  }

  public static File createTempFile(String prefix, String suffix) throws IOException {
    return File.createTempFile(prefix, suffix);
  }

  public static File createTempFile(File dir, String prefix, String suffix) throws IOException {
    return File.createTempFile(prefix, suffix, dir);
  }

  public static boolean createDirectory(File dir) {
    return dir.isDirectory() || dir.mkdirs();
  }

  public static boolean delete(File file) {
    // A non-empty directory is not removed here and false is returned, while the platform's
    // FileUtil.delete removes directories recursively.
    return !file.exists() || file.delete();
  }

  public static String toSystemIndependentName(String path) {
    return path.replace('\\', '/');
  }
}
