/*
 * Node label model using opaque Object parameters: default parameter, box for a parameter,
 * parameter from a box, and candidate list. Unlike DiscreteNodeLabelModel it declares no
 * validation, distance or mask.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;

public interface EdgeOppositeNodeLabelModel
{
  Object getDefaultParameter();
  OrientedRectangle getLabelPlacement(YDimension _yDimension, NodeLayout _nodeLayout, Object _o);
  Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout);
  YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout);
}
