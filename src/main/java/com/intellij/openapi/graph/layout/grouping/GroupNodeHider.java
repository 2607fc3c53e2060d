/*
 * A layout stage that hides and unhides the group nodes of a LayoutGraph, with a flag for empty
 * group nodes and a GroupBoundsCalculator setting.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.AbstractLayoutStage;
import com.intellij.openapi.graph.layout.LayoutGraph;

public interface GroupNodeHider extends AbstractLayoutStage
{
  boolean isHidingEmptyGroupNodes();
  void setHidingEmptyGroupNodes(boolean b);
  void hideGroupNodes(LayoutGraph graph);
  void unhideGroupNodes(LayoutGraph graph);
  void setGroupBoundsCalculator(GroupBoundsCalculator groupBoundsCalculator);
  GroupBoundsCalculator getGroupBoundsCalculator();
}
