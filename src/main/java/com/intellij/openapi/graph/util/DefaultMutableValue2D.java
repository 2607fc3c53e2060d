/*
 * Declares a read-only pair of double coordinates, which Statics.createView builds as a view over
 * a Point2D.
 */
package com.intellij.openapi.graph.util;

import java.awt.geom.Point2D;

/**
 * A point an animation moves to.
 */
public interface DefaultMutableValue2D
{
  double getX();
  double getY();

  class Statics
  {
    /**
     * The view reads the point on every call instead of keeping its values, so later changes to
     * the point show through getX and getY; a null point fails only at the first getter call.
     */
    public static DefaultMutableValue2D createView(Point2D point)
    {
      return new DefaultMutableValue2D()
      {
        public double getX()
        {
          return point.getX();
        }

        public double getY()
        {
          return point.getY();
        }
      };
    }
  }
}
