/*
 * Describes one port candidate through an int direction, a fixed flag, x and y offsets and a
 * double cost, with variants that recompute the direction, the offsets or a PortConstraint for a
 * given byte layout orientation.
 */
package com.intellij.openapi.graph.layout;

public interface PortCandidate
{
  boolean isInDirection(int direction);
  int getDirection();
  boolean isFixed();
  double getXOffset();
  double getYOffset();
  PortConstraint toPortConstraint();
  PortConstraint toPortConstraintForLayoutOrientation(byte layoutOrientation);
  double getCost();
  int getDirectionForLayoutOrientation(byte layoutOrientation);
  double getXOffsetForLayoutOrientation(byte layoutOrientation, int direction);
  double getYOffsetForLayoutOrientation(byte layoutOrientation, int direction);
  double getXOffsetForLayoutOrientation(byte layoutOrientation);
  double getYOffsetForLayoutOrientation(byte layoutOrientation);
}
