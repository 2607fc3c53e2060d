/*
 * Computes a group node's bounds as a Rectangle2D from a NodeList in a LayoutGraph, using a
 * default Insets and a key object for group node insets. Three flags choose whether node labels,
 * edge labels and node halos count toward the bounds.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public interface InsetsGroupBoundsCalculator extends GroupBoundsCalculator
{
  boolean isConsiderNodeLabelsEnabled();
  void setConsiderNodeLabelsEnabled(boolean b);
  boolean isConsiderEdgeLabelsEnabled();
  void setConsiderEdgeLabelsEnabled(boolean b);
  boolean isConsiderNodeHalosEnabled();
  void setConsiderNodeHalosEnabled(boolean b);
  Rectangle2D calculateBounds(LayoutGraph graph, Node groupNode, NodeList nodes);
  void setDefaultInsets(Insets defaultInsets);
  Insets getDefaultInsets();
  void setGroupNodeInsetsDPKey(Object instesDPKey);
  Object getGroupNodeInsetsDPKey();
}
