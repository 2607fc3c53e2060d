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
  boolean findIntersection(NodeRealizer arg0, double arg1, double arg2, double arg3, double arg4, Point2D arg5);
  void paint(Graphics2D arg0, NodeRealizer arg1);
  boolean contains(double arg0, double arg1);
  void calcUnionRect(Rectangle2D arg0, NodeRealizer arg1);
  double getOffsetX();
  double getOffsetY();
  double getX(NodeRealizer arg0);
  double getY(NodeRealizer arg0);
  void setOffsetX(double arg0);
  void setOffsetY(double arg0);
  void setOffsets(double arg0, double arg1);
  void write(ObjectOutputStream arg0) throws IOException;
  void read(ObjectInputStream arg0) throws IOException, ClassNotFoundException;
  Color getColor();
  void setColor(Color color);
}
