/*
 * Declares a node painter set up by radius, inset, a shadow flag and shadow color, with a contains
 * test taking a NodeRealizer and two doubles.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;

public interface BevelNodePainter extends AbstractCustomNodePainter
{
  double getRadius();
  void setRadius(double _v);
  double getInset();
  void setInset(double _v);
  boolean isDrawShadow();
  void setDrawShadow(boolean _b);
  Color getShadowColor();
  void setShadowColor(Color _color);
  boolean contains(NodeRealizer _nodeRealizer, double _v, double _v1);
}
