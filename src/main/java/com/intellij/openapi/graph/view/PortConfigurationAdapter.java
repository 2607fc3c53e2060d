package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface PortConfigurationAdapter
{
  boolean isPortSelectionAware();
  void setPortSelectionAware(boolean arg0);
  boolean contains(NodePort arg0, double arg1, double arg2);
  void paint(NodePort arg0, Graphics2D arg1);
  boolean findIntersection(NodePort arg0, double arg1, double arg2, double arg3, double arg4, Point2D arg5);
  Color getFillColor();
  void setFillColor(Color arg0);
  Color getFillColor2();
  void setFillColor2(Color arg0);
  Color getLineColor();
  void setLineColor(Color arg0);
  LineType getLineType();
  void setLineType(LineType arg0);
}
