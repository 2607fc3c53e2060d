/*
 * Edge label model with a byte mode that has a getter but no setter, a double distance and angle,
 * and switches for edge-relative distance, auto rotation and auto flipping. Its parameters are
 * opaque Objects mapped to and from label boxes for an edge layout and two node layouts.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;

public interface RotatedSliderEdgeLabelModel extends EdgeLabelModel
{
  byte getMode();
  boolean isDistanceRelativeToEdge();
  void setDistanceRelativeToEdge(boolean _b);
  double getDistance();
  void setDistance(double _v);
  boolean isAutoRotationEnabled();
  void setAutoRotationEnabled(boolean _b);
  boolean isAutoFlippingEnabled();
  void setAutoFlippingEnabled(boolean _b);
  double getAngle();
  void setAngle(double _v);
  Object getDefaultParameter();
  OrientedRectangle getLabelPlacement(YDimension _yDimension, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1, Object _o);
  YList getLabelCandidates(EdgeLabelLayout _edgeLabelLayout, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
  Object createModelParameter(OrientedRectangle _orientedRectangle, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
}
