/*
 * Edge label model with a byte mode that has a getter but no setter, a minimum and maximum
 * distance (also settable together), a density and a node border distance. It maps opaque
 * parameters to and from label boxes for an edge layout and two node layouts.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YVector;

public interface SliderEdgeLabelModel extends EdgeLabelModel
{
  byte getMode();
  void setDistances(double _v, double _v1);
  double getMaximumDistance();
  void setMaximumDistance(double _v);
  double getMinimumDistance();
  void setMinimumDistance(double _v);
  double getDensity();
  void setDensity(double _v);
  double getNodeBorderDistance();
  void setNodeBorderDistance(double _v);
  Object getDefaultParameter();
  OrientedRectangle getLabelPlacement(YDimension _yDimension, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1, Object _o);
  YList getLabelCandidates(EdgeLabelLayout _edgeLabelLayout, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
  Object createModelParameter(OrientedRectangle _orientedRectangle, EdgeLayout _edgeLayout, NodeLayout _nodeLayout, NodeLayout _nodeLayout1);
  /**
   * Takes four doubles and a byte and returns a YVector.
   */
  YVector getOffsetVec(double _v, double _v1, double _v2, double _v3, byte _b);

  /**
   * Exposes a segment number, a ratio and its absolute form, an offset vector and a byte label
   * position.
   */
  interface ModelParameter
  {
    int getSegmentNumber();
    double getRatio();
    YVector getOffsetVector();
    byte getLabelPosition();
    double getAbsRatio();
  }
}
