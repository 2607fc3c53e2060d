/*
 * Stores a location and a size in package-visible fields. Both public constructors set the width
 * to 0 and the height to -1. toPoint builds a new point from the location on each call.
 */
package app.mirira;

import app.geom.Point2;

/**
 * A location with a width and a height.
 */
public class PositionedBox
{
  double x;
  double y;
  double width;
  double height;

  public PositionedBox() {
    this(0, 0, 0, -1);
  }
  
  public PositionedBox(double x, double y) {
    this(x, y, 0, -1);
  }

  /**
   * The only constructor that takes a size; it is visible just within the package.
   */
  PositionedBox(double minx, double miny, double width, double height) {
    super();
    this.x = minx;
    this.y = miny;
    this.width = width;
    this.height = height;
  }
    
  public Point2 toPoint() {
    return new Point2(x, y);
  }
  
  public void setLocation(double x, double y){
    this.x = x;
    this.y = y;
  }
}
