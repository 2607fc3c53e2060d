// Stand-in for the IDE platform's borders: hands on to Swing.
package com.intellij.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import java.awt.Insets;

public final class IdeBorderFactory {
  public static Border createEmptyBorder(Insets insets) {
    return BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
  }
}
