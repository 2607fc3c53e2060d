/*
 * Node label model built on opaque Object parameters: it supplies a default, validates one, turns
 * one into an oriented label box for a node, builds one from a box, and lists candidate
 * placements.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;

public interface DiscreteNodeLabelModel
{
  int getCandidateMask();
  double getDistance();
  void setDistance(double _v);
  Object getDefaultParameter();
  boolean isParameterValid(Object _o);
  OrientedRectangle getLabelPlacement(YDimension _yDimension, NodeLayout _nodeLayout, Object _o);
  YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout);
  Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout);
}
