// Stand-in for the IDE platform's icon set: the look and feel's icons where it has one of the kind.
package com.intellij.util;

import javax.swing.Icon;
import javax.swing.UIManager;

public final class PlatformIcons {
  /**
   * Null when the look and feel has no such icon; the platform constant is its own delete icon.
   */
  public static final Icon DELETE_ICON = UIManager.getIcon("InternalFrame.closeIcon");
}
