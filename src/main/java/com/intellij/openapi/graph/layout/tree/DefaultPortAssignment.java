/*
 * A PortAssignment that assigns ports for one node of a LayoutGraph, set by a byte mode, a
 * border-gap to port-gap ratio and a reversed-order flag.
 */
package com.intellij.openapi.graph.layout.tree;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.LayoutGraph;

public interface DefaultPortAssignment extends PortAssignment
{
  void assignPorts(LayoutGraph _layoutGraph, Node _node);
  byte getMode();
  void setMode(byte _b);
  double getBorderGapToPortGapRatio();
  void setBorderGapToPortGapRatio(double _v);
  boolean isReversedPortOrder();
  void setReversedPortOrder(boolean _b);
}
