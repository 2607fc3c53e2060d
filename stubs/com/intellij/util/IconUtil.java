// Stand-in for the IDE platform's icons: the add icon is blank.
package com.intellij.util;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class IconUtil {
  public static Icon getAddIcon() {
    // A blank 16x16 image, where the platform returns its own add icon.
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
