package com.intellij.openapi.graph.view;

/**
 * The stroke of a realizer's lines; a realizer keeps the one set.
 */
public interface LineType
{
  /**
   * Anonymous instance with no equals override, so it equals only itself.
   */
  LineType LINE_1 = new LineType() {};
}
