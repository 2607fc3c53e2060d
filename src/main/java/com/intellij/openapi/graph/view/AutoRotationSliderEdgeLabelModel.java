package com.intellij.openapi.graph.view;

/**
 * Places an edge label along the edge, turned with it, at a distance from it.
 */
public interface AutoRotationSliderEdgeLabelModel
{
  void setDistance(double distance);
  /**
   * The result is a plain Object, so callers must cast it or pass it on untouched.
   */
  Object getDefaultParameter();
}
