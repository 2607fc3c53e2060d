/*
 * Declares a bend that reports its Edge and EdgeRealizer, has a location read through getX and
 * getY, can be moved and selected, is tested with contains and isInBox, and paints into a
 * Graphics2D.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import java.awt.Graphics2D;

public interface Bend
{
  Edge getEdge();
  EdgeRealizer getRealizer();
  void setLocation(double _v, double _v1);
  void moveBy(double _v, double _v1);
  double getX();
  double getY();
  boolean isSelected();
  void setSelected(boolean _b);
  boolean contains(double _v, double _v1);
  boolean isInBox(double _v, double _v1, double _v2, double _v3);
  void paint(Graphics2D _graphics2D);
}
