/*
 * Draws a check mark in the 16 by 16 box inherited from DeselectedIcon, from its own shared
 * instance.
 */
package com.intellij.openapi.graph.builder.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Check mark shown before the chosen entry of a choice.
 */
public final class SelectedIcon extends DeselectedIcon {
  private static final SelectedIcon INSTANCE = new SelectedIcon();

  @NotNull
  public static Icon getInstance() {
    return INSTANCE;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Without a component to take the foreground from, the mark is black.
    g.setColor(c != null ? c.getForeground() : java.awt.Color.BLACK);
    // Two strokes through three points: down from (3,8) to (6,11), then up to (12,4), relative to
    // x and y.
    g.drawPolyline(new int[]{x + 3, x + 6, x + 12}, new int[]{y + 8, y + 11, y + 4}, 3);
  }
}
