// Stand-in for the IDE platform's product checks, read from the idea.platform.prefix property.
package com.intellij.util;

public final class PlatformUtils {
  public static boolean isRubyMine() {
    return "Ruby".equals(System.getProperty("idea.platform.prefix"));
  }

  public static boolean isDataGrip() {
    return "DataGrip".equals(System.getProperty("idea.platform.prefix"));
  }

  public static boolean isPhpStorm() {
    return "PhpStorm".equals(System.getProperty("idea.platform.prefix"));
  }
}
