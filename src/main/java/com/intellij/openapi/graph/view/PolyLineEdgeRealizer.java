/*
 * Declares an edge realizer whose line type, line color and arrow can be set.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;

public interface PolyLineEdgeRealizer extends EdgeRealizer
{
  void setLineType(LineType lineType);
  void setLineColor(Color color);
  void setArrow(Arrow arrow);
}
