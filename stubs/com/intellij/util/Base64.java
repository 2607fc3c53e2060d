// Stand-in for the IDE platform's Base64 helper: hands on to java.util.Base64.
package com.intellij.util;

public final class Base64 {
  public static String encode(byte[] bytes) {
    return java.util.Base64.getEncoder().encodeToString(bytes);
  }
}
