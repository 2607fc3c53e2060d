// Stand-in for the IDE platform's product checks: no such product runs here, so each answers false.
package com.intellij.util;

public final class PlatformUtils {
  /**
   * Each check here answers false; the platform checks the running product.
   */
  public static boolean isRubyMine() {
    return false;
  }

  public static boolean isDataGrip() {
    return false;
  }

  public static boolean isPhpStorm() {
    return false;
  }
}
