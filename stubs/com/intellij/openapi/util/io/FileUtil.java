// Stand-in for the IDE platform's file helpers: hands on to java.io.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;

public final class FileUtil {
  public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
    File file = File.createTempFile(prefix, suffix);
    if (deleteOnExit) file.deleteOnExit();
    return file;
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
    return !file.exists() || file.delete();
  }

  public static String toSystemIndependentName(String path) {
    return path.replace('\\', '/');
  }
}
