/*
 * Straight segment between two YPoint ends, with its extent, slope-related values, bounding box
 * and hit tests, convertible to a YVector or an AffineLine.
 */
package com.intellij.openapi.graph.geom;

public interface LineSegment
{
  boolean isVertical();
  boolean isHorizontal();
  YPoint getFirstEndPoint();
  YPoint getSecondEndPoint();
  boolean isInYIntervall(double y);
  boolean isInXIntervall(double x);
  double getXOffset();
  double getScope();
  double length();
  YRectangle getBoundingBox();
  boolean intersects(YRectangle rectangle);
  boolean contains(YPoint point);
  boolean intersects(YPoint point);
  YVector toYVector();
  AffineLine toAffineLine();
  double getDeltaX();
  double getDeltaY();
}
