/*
 * Edge label model whose geometry methods take the edge layout and two node layouts and work with
 * opaque Object parameters: a default, a placement box, a parameter from a box, and candidates.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YPoint;

public interface FreeEdgeLabelModel extends EdgeLabelModel
{
  Object getDefaultParameter();
  Object createModelParameter(OrientedRectangle _orientedRectangle, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
  OrientedRectangle getLabelPlacement(YDimension _yDimension, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1, Object _o);
  YList getLabelCandidates(EdgeLabelLayout _edgeLabelLayout, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);

  /**
   * Pairs a double angle with a point that is set from two coordinates and read back as a YPoint.
   */
  interface ModelParameter
  {
    double getAngle();
    void setAngle(double _v);
    YPoint getPoint();
    void setPoint(double _x, double _y);
  }
}
