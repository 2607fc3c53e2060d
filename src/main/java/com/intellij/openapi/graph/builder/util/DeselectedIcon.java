package com.intellij.openapi.graph.builder.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Blank icon of the size of {@link SelectedIcon}, so chosen and other entries of a choice line up.
 */
public class DeselectedIcon implements Icon {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  private static final DeselectedIcon INSTANCE = new DeselectedIcon();

  @NotNull
  public static Icon getInstance() {
    return INSTANCE;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
  }

  @Override
  public int getIconWidth() {
    // SelectedIcon inherits both 16-pixel sizes; its check mark spans x+3..x+12 and y+4..y+11,
    // within them.
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }
}
