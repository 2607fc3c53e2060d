/*
 * Contract for a node painter with a shadow colour, separate x and y shadow offsets, a setter
 * taking both at once, and a painter delegate.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;

public interface ShadowNodePainter
{
  GenericNodeRealizer.Painter getPainterDelegate();
  Color getShadowColor();
  void setShadowColor(Color _color);
  int getShadowDistanceX();
  void setShadowDistanceX(int _i);
  int getShadowDistanceY();
  void setShadowDistanceY(int _i);
  void setShadowDistance(int _i, int _i1);
  void paint(NodeRealizer _nodeRealizer, Graphics2D _graphics2D);
  void paintSloppy(NodeRealizer _nodeRealizer, Graphics2D _graphics2D);
}
