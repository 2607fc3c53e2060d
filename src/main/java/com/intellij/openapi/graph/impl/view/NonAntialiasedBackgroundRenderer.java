/*
 * Background renderer that turns off antialiasing on the Graphics2D, then calls the superclass
 * paint with the same bounds.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.util.ui.GraphicsUtil;

import j.Z.jF;
import j.Z.jN;

import java.awt.Graphics2D;

import org.jetbrains.annotations.NotNull;

public class NonAntialiasedBackgroundRenderer extends jF {
  public NonAntialiasedBackgroundRenderer(@NotNull jN view) { super(view); }

  @Override
  public void paint(Graphics2D g, int x, int y, int w, int h) {
    // Runs before super.paint so the superclass draws with antialiasing disabled.
    GraphicsUtil.disableAAPainting(g);
    super.paint(g, x, y, w, h);
  }
}
