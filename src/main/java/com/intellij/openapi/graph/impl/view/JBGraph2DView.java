package com.intellij.openapi.graph.impl.view;

import j.Z.jN;

import java.awt.Color;

/**
 * The IDE's graph view: the library view with a coarse grid colour of its own, which starts as the grid colour.
 */
public class JBGraph2DView extends jN
{
  private Color myCoarseGridColor;

  public Color getCoarseGridColor()
  {
    // Null means unset. In that case the value comes from the library view, so setting null
    // returns to that fallback.
    return myCoarseGridColor != null ? myCoarseGridColor : j_15();
  }

  public void setCoarseGridColor(Color coarseGridColor)
  {
    myCoarseGridColor = coarseGridColor;
  }
}
