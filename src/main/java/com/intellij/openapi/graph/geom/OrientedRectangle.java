/*
 * Rectangle placed by an anchor, a size and an up vector or angle, which can be moved, resized,
 * recentred, copied from another and tested for containment. getMovedInstance and
 * getResizedInstance return an OrientedRectangle, while moveBy, adoptValues and the setters return
 * nothing; contains has a second form with an extra flag named cig.
 */
package com.intellij.openapi.graph.geom;

public interface OrientedRectangle
{
  boolean isEmpty();
  YPoint getAnchor();
  void setAnchor(YPoint p);
  void setAnchor(double x, double y);
  double getAnchorX();
  double getAnchorY();
  YDimension getSize();
  void setSize(YDimension size);
  void setSize(double width, double height);
  double getWidth();
  double getHeight();
  void setUpVector(double x, double y);
  double getUpX();
  double getUpY();
  double getAngle();
  void setAngle(double angle);
  void moveBy(double offx, double offy);
  YPoint getCenter();
  void setCenter(YPoint p);
  void setCenter(double cx, double cy);
  YRectangle getBoundingBox();
  boolean contains(double x, double y);
  boolean contains(double x, double y, boolean cig);
  OrientedRectangle getMovedInstance(double dx, double dy);
  OrientedRectangle getResizedInstance(double deltaWidth, double deltaHeight);
  void adoptValues(OrientedRectangle rect);
}
