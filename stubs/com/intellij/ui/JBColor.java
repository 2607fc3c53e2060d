// Stand-in for the IDE platform's theme-aware color: the light theme's color.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY);

  public JBColor(Color color) {
    super(color.getRGB(), true);
  }

  public static final JBColor lightGray = new JBColor(Color.lightGray);

  public static Color foreground() {
    return javax.swing.UIManager.getColor("Label.foreground");
  }

  public JBColor(Color regular, Color dark) {
    // The dark color is ignored, unlike the platform's JBColor, which uses it under a dark theme.
    this(regular);
  }
}
