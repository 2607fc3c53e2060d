// Stand-in for the IDE platform's icon set: blank 16x16 icons.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AllIcons {
  private static Icon blank() {
    // Each icon is a blank image, unlike the platform's drawn icons.
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Debugger {
    public static final Icon Console = blank();
  }

  public static final class Actions {
    public static final Icon EditSource = blank();
  }

  public static final class Nodes {
    public static final Icon Package = blank();
  }
}
