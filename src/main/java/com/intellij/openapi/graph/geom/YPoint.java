/*
 * Point read through its two double coordinates, x and y.
 */
package com.intellij.openapi.graph.geom;

public interface YPoint
{
  double getX();
  double getY();
}
