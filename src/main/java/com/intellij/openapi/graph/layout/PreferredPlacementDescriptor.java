/*
 * Packs an edge label's preferred placement into byte codes for position along the edge, side,
 * side reference, angle reference, right-side rotation and right-side offset, plus a double angle
 * and distance. The is-methods give named boolean tests on the same placement, and freeze with
 * isFrozen marks a descriptor as frozen.
 */
package com.intellij.openapi.graph.layout;

public interface PreferredPlacementDescriptor
{
  byte getPlaceAlongEdge();
  void setPlaceAlongEdge(byte _b);
  byte getSideOfEdge();
  void setSideOfEdge(byte _b);
  byte getSideReference();
  void setSideReference(byte _b);
  double getAngle();
  void setAngle(double _v);
  byte getAngleReference();
  void setAngleReference(byte _b);
  byte getAngleRotationOnRightSide();
  void setAngleRotationOnRightSide(byte _b);
  byte getAngleOffsetOnRightSide();
  void setAngleOffsetOnRightSide(byte _b);
  double getDistanceToEdge();
  void setDistanceToEdge(double _v);
  boolean isAtSource();
  boolean isAtCenter();
  boolean isAtTarget();
  boolean isLeftOfEdge();
  boolean isOnEdge();
  boolean isRightOfEdge();
  boolean isAngleAbsolute();
  boolean isAngleRelativeToEdgeFlow();
  boolean isAngleOnRightSideCoRotating();
  boolean isAngleOnRightSideCounterRotating();
  boolean isAngleOffsetOnRightSide0();
  boolean isAngleOffsetOnRightSide180();
  boolean isSideRelativeToEdgeFlow();
  boolean isSideAbsoluteWithLeftInNorth();
  boolean isSideAbsoluteWithRightInNorth();
  boolean isFrozen();
  void freeze();
}
