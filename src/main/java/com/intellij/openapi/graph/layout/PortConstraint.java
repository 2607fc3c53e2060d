/*
 * A port constraint read as a strong flag, a byte side and per-side tests.
 */
package com.intellij.openapi.graph.layout;

public interface PortConstraint
{
  boolean isStrong();
  byte getSide();
  boolean isAtNorth();
  boolean isAtSouth();
  boolean isAtEast();
  boolean isAtWest();
  boolean isAtAnySide();
}
