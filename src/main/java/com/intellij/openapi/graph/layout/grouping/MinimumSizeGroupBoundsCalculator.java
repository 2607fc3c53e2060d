/*
 * Extends the insets-based calculator with a minimum node size, given as a default YDimension and
 * as a key object, and with x and y alignment values as doubles; calculateBounds is declared again
 * with the same signature.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.geom.Rectangle2D;

public interface MinimumSizeGroupBoundsCalculator extends InsetsGroupBoundsCalculator
{
  Rectangle2D calculateBounds(LayoutGraph graph, Node groupNode, NodeList nodes);
  double getXAlignment();
  void setXAlignment(double xAlignment);
  double getYAlignment();
  void setYAlignment(double yAlignment);
  Object getMinimumNodeSizeDPKey();
  void setMinimumNodeSizeDPKey(Object mininumNodeSizeDPKey);
  void setDefaultMinimumNodeSize(YDimension mininumNodeSize);
  YDimension getDefaultMinimumNodeSize();
}
