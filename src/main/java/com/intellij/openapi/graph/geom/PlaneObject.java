/*
 * Anything able to report its bounding YRectangle through getBoundingBox.
 */
package com.intellij.openapi.graph.geom;

public interface PlaneObject
{
  YRectangle getBoundingBox();
}
