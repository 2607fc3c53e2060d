/*
 * Node label model working on opaque Object parameters: default, label box for a parameter,
 * candidate list, and parameter from a box.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;

public interface FreeNodeLabelModel
{
  Object getDefaultParameter();
  OrientedRectangle getLabelPlacement(YDimension _yDimension, NodeLayout _nodeLayout, Object _o);
  YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout);
  Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout);

  /**
   * Holds just a point, set by coordinates and read as a YPoint; unlike the edge variant it has no
   * angle.
   */
  interface ModelParameter
  {
    YPoint getPoint();
    void setPoint(double _x, double _y);
  }
}
