// Stand-in for the IDE platform's math helpers.
package com.intellij.util;

public final class MathUtil {
  public static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }
}
