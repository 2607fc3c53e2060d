/*
 * Declares how a node port is hit-tested, painted and intersected with a line. It also has
 * settable fill colors, line color and line type, plus a port-selection-aware flag.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface PortConfigurationAdapter
{
  boolean isPortSelectionAware();
  void setPortSelectionAware(boolean aware);
  boolean contains(NodePort port, double x, double y);
  void paint(NodePort port, Graphics2D g);
  boolean findIntersection(NodePort port, double x1, double y1, double x2, double y2, Point2D result);
  Color getFillColor();
  void setFillColor(Color color);
  Color getFillColor2();
  void setFillColor2(Color color);
  Color getLineColor();
  void setLineColor(Color color);
  LineType getLineType();
  void setLineType(LineType lineType);
}
