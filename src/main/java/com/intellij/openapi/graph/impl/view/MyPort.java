package com.intellij.openapi.graph.impl.view;

import j.Z.qt;

import java.awt.Color;

import org.jetbrains.annotations.NotNull;

/**
 * A port with a colour of its own, black until set.
 */
public class MyPort extends qt
{
  @NotNull
  private Color myColor = Color.BLACK;

  @NotNull
  public Color getColor()
  {
    return myColor;
  }

  /**
   * Null is refused here, so getColor never returns null.
   */
  public void setColor(@NotNull Color color)
  {
    myColor = color;
  }
}
