/*
 * Describes a renderer for a view's background that can be bound to a view and given a color, an
 * image (directly or by URL resource), an image origin and a byte mode; paint draws it from four
 * int arguments.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;

public interface DefaultBackgroundRenderer extends BackgroundRenderer
{
  URL getImageResource();
  Graph2DView getView();
  void setGraph2DView(Graph2DView _graph2DView);
  void setImageResource(URL _url);
  void setImage(Image _image);
  Image getImage();
  void setColor(Color _color);
  Color getColor();
  void setImageOrigin(double _v, double _v1);
  Point getImageOrigin();
  void setMode(byte _b);
  byte getMode();
  void paint(Graphics2D _graphics2D, int _i, int _i1, int _i2, int _i3);
}
