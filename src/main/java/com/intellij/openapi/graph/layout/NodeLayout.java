package com.intellij.openapi.graph.layout;

/**
 * Exposes only getters for x, y, width and height; nothing here changes them.
 */
public interface NodeLayout
{
  double getX();
  double getY();
  double getWidth();
  double getHeight();
}
