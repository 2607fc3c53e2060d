// Stand-in for the IDE platform's UI scale: no scaling (factor 1).
package com.intellij.ui.scale;

public final class JBUIScale {
  public static int scale(int size) {
    // Returns the size unscaled, unlike the platform, which multiplies it by the user scale
    // factor.
    return size;
  }
}
