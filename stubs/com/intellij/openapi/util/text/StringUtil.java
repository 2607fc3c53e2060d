// Stand-in for the IDE platform's string helpers.
package com.intellij.openapi.util.text;

public final class StringUtil {
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }
}
