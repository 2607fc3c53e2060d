// Stand-in for the IDE platform's text style of a rendered fragment: a font style, a colour and a smaller size.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Font;

public final class SimpleTextAttributes {
  public static final SimpleTextAttributes REGULAR_ATTRIBUTES = new SimpleTextAttributes(Font.PLAIN, null, false);
  public static final SimpleTextAttributes REGULAR_BOLD_ATTRIBUTES = new SimpleTextAttributes(Font.BOLD, null, false);
  public static final SimpleTextAttributes GRAY_SMALL_ATTRIBUTES = new SimpleTextAttributes(Font.PLAIN, Color.GRAY, true);
  /**
   * Both names are one object here; the platform's grayed style uses the inactive-text colour.
   */
  public static final SimpleTextAttributes GRAYED_SMALL_ATTRIBUTES = GRAY_SMALL_ATTRIBUTES;

  private final int myStyle;
  private final Color myColor;
  private final boolean mySmall;

  public SimpleTextAttributes(int style, Color color, boolean small) {
    myStyle = style;
    myColor = color;
    mySmall = small;
  }

  public int getStyle() {
    return myStyle;
  }

  public Color getFgColor() {
    return myColor;
  }

  public boolean isSmaller() {
    return mySmall;
  }

  public static final SimpleTextAttributes ERROR_ATTRIBUTES = new SimpleTextAttributes(Font.PLAIN, Color.RED, false);
}
