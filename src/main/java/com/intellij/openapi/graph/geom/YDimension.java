/*
 * Width and height pair, with compareTo taking any Object.
 */
package com.intellij.openapi.graph.geom;

public interface YDimension
{
  double getWidth();
  double getHeight();
  int compareTo(Object o);
}
