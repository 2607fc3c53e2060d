/*
 * Line given by three coefficients, projecting points along both axes.
 */
package com.intellij.openapi.graph.geom;

public interface AffineLine
{
  double getA();
  double getB();
  double getC();
  YPoint getXProjection(YPoint pt);
  YPoint getYProjection(YPoint pt);
}
