/*
 * Declares a calculator set up by crossing mode, orientation style, crossing style, bridge width
 * and height, and a scope of four doubles. It takes obstacles as path iterators or single lines,
 * and insertBridges returns a new path iterator for the one passed in.
 */
package com.intellij.openapi.graph.view;

import java.awt.geom.PathIterator;

public interface BridgeCalculator
{
  void reset();
  short getCrossingMode();
  void setCrossingMode(short _i);
  short getOrientationStyle();
  void setOrientationStyle(short _i);
  void setCrossingStyle(short _i);
  short getCrossingStyle();
  double getBridgeWidth();
  void setBridgeWidth(double _v);
  double getBridgeHeight();
  void setBridgeHeight(double _v);
  void setScope(double _v, double _v1, double _v2, double _v3);
  PathIterator insertBridges(PathIterator _pathIterator);
  void registerObstacles(PathIterator _pathIterator);
  void registerObstacleLine(double _v, double _v1, double _v2, double _v3);

  /**
   * All three constants are the short value 1; their names tie each one to a different setter
   * (crossing style, crossing mode, orientation style), each of which takes a short.
   */
  short CROSSING_STYLE_ARC = 1;
  short CROSSING_MODE_HORIZONTAL_CROSSES_VERTICAL = 1;
  short ORIENTATION_STYLE_UP = 1;
}
