/*
 * Declares a port owned by an edge realizer and held as x and y offsets. Its absolute coordinates,
 * hit test, painting, bounds union and line intersection are all worked out against the node
 * realizer passed in. It can be copied, rotated, colored, and written to or read from object
 * streams.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface Port
{
  Port createCopy();
  Port createRotatedPort();
  EdgeRealizer getOwner();
  boolean findIntersection(NodeRealizer realizer, double x1, double y1, double x2, double y2, Point2D result);
  void paint(Graphics2D g, NodeRealizer realizer);
  boolean contains(double x, double y);
  void calcUnionRect(Rectangle2D target, NodeRealizer realizer);
  double getOffsetX();
  double getOffsetY();
  double getX(NodeRealizer realizer);
  double getY(NodeRealizer realizer);
  void setOffsetX(double offsetX);
  void setOffsetY(double offsetY);
  void setOffsets(double offsetX, double offsetY);
  void write(ObjectOutputStream out) throws IOException;
  void read(ObjectInputStream in) throws IOException, ClassNotFoundException;
  Color getColor();
  void setColor(Color color);
}
