/*
 * Read view of an edge label: axis-aligned box, oriented box, label model and preferred placement,
 * with the model parameter as the only settable part.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YRectangle;

public interface EdgeLabelLayout
{
  YRectangle getBox();
  OrientedRectangle getOrientedBox();
  Object getModelParameter();
  void setModelParameter(Object _o);
  EdgeLabelModel getLabelModel();
  PreferredPlacementDescriptor getPreferredPlacementDescriptor();
}
