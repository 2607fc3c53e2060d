/*
 * Circle with centre and radius, returning its cut points with lines, axis-parallel lines and
 * rectangles as YPoint arrays.
 */
package com.intellij.openapi.graph.geom;

public interface YCircle
{
  YPoint getCenter();
  double getRadius();
  YPoint[] getXCut(double y);
  YPoint[] getYCut(double x);
  YPoint[] getCut(AffineLine line);
  YPoint[] getRectCut(YPoint min, YDimension size);
  int compareTo(Object o);
}
