// Stand-in for the IDE platform's scaled UI sizes: no scaling (factor 1).
package com.intellij.util.ui;

import java.awt.Dimension;

public final class JBUI {
  public static int scale(int size) {
    // Returns the size unscaled, unlike the platform, which multiplies it by the user scale
    // factor.
    return size;
  }

  public static Dimension size(int size) {
    return new Dimension(size, size);
  }
}
