/*
 * Declares an interpolation flag and calculatePath, which takes a realizer, a BendList, a
 * GeneralPath and two points and returns a byte.
 */
package com.intellij.openapi.graph.view;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public interface BezierPathCalculator
{
  boolean isInterpolationEnabled();
  void setInterpolationEnabled(boolean _b);
  byte calculatePath(EdgeRealizer _edgeRealizer, BendList _bendList, GeneralPath _generalPath, Point2D _point2D, Point2D _point2D1);
}
