/*
 * Edge geometry: an indexed list of points with count, get, set, append and clear, plus separate
 * source and target points.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.YPoint;

public interface EdgeLayout
{
  int pointCount();
  YPoint getPoint(int _i);
  void setPoint(int _i, double _x, double _y);
  void addPoint(double _x, double _y);
  void clearPoints();
  YPoint getSourcePoint();
  YPoint getTargetPoint();
  void setSourcePoint(YPoint _yPoint);
  void setTargetPoint(YPoint _yPoint);
}
