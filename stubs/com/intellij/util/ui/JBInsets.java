// Stand-in for the IDE platform's scaled insets.
package com.intellij.util.ui;

import java.awt.Insets;

public final class JBInsets {
  public static Insets emptyInsets() {
    return new Insets(0, 0, 0, 0);
  }
}
