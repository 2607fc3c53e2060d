/*
 * Edge label model with an int candidate mask, a double angle and distance, and switches for
 * segment-relative position, auto rotation and auto flipping. Its geometry methods take the edge
 * layout and two node layouts and work with opaque Object parameters: a default, validation, a
 * placement box, a parameter from a box, and a candidate list.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;

public interface RotatedDiscreteEdgeLabelModel extends EdgeLabelModel
{
  int getCandidateMask();
  boolean isPositionRelativeToSegment();
  void setPositionRelativeToSegment(boolean _b);
  boolean isAutoRotationEnabled();
  void setAutoRotationEnabled(boolean _b);
  boolean isAutoFlippingEnabled();
  void setAutoFlippingEnabled(boolean _b);
  double getAngle();
  void setAngle(double _v);
  double getDistance();
  void setDistance(double _v);
  Object getDefaultParameter();
  Object createModelParameter(OrientedRectangle _orientedRectangle, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
  boolean isParameterValid(Object _o);
  OrientedRectangle getLabelPlacement(YDimension _yDimension, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1, Object _o);
  YList getLabelCandidates(EdgeLabelLayout _edgeLabelLayout, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
}
