/*
 * Holds a rectangle as its upper-left corner and its size, each of which can be set on its own.
 * The no-argument constructor leaves all four values at zero.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Point2;

/**
 * Mutable rectangle given by its location and size.
 */

public class MutableRectangle implements NodeSize
{
  protected double x;
  protected double y;
  protected double width;
  protected double height;
  
  public MutableRectangle() {
  }
  
  /**
   * Reads the four values from the given size object once, so later changes to either rectangle do
   * not affect the other.
   */
  public MutableRectangle(NodeSize nb) {
    this(nb.getX(), nb.getY(), nb.getWidth(), nb.getHeight());
  }

  public MutableRectangle(double px, double py, double w, double h) {
    x = px;
    y = py;
    width = w;
    height = h;
  }

  public MutableRectangle(Point2 p, Dimension2 sd) {
    this(p.x, p.y, sd.width, sd.height);
  }

  public void setLocation(double px, double py){
    x = px;
    y = py;
  }

  /**
   * Places the corner so that the center falls on the point for the current size. Example: width
   * 10 and height 4 with center (5,5) give the corner (0,3). A later size change keeps the corner,
   * so the center moves.
   */
  public void setCenter(double px, double py){
    x = px- width/2;
    y = py- height/2;
  }

  public void setSize(double w, double h) {
    width = w;
    height = h;
  }

  public void setHeight(double h) {
    height = h;
  }

  public void setWidth(double w) {
    width = w;
  }

  public void setX(double nx) {
    x = nx;
  }

  public void setY(double ny) {
    y = ny;
  }

  public double getHeight() {
    return height;
  }

  public double getWidth() {
    return width;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
