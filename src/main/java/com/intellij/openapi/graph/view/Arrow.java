package com.intellij.openapi.graph.view;

/**
 * The shape at an edge's end; a realizer keeps the one set.
 */
public interface Arrow
{
  /**
   * This instance is anonymous and has no state, so it can only be told apart by identity. As an
   * interface field it is public, static and final.
   */
  Arrow STANDARD = new Arrow() {};
}
